/*
 * Shows a right-click menu over a component and routes the chosen command to a JREDTree, along
 * with the tree node and index captured when the menu was built. The tree constructor offers
 * Delete, Add and Edit; the demo constructor offers only Delete and Edit. The nested listener
 * reopens the same menu on later popup-trigger mouse events on that component.
 */
package jred.controller;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;

import jred.util.JREDColor;

public class JREDPopUp implements ActionListener {
  JPopupMenu popup;
  JREDTree redtree = null;
  DefaultMutableTreeNode node = null;
  int index = 0;
  /**
   * After the tree constructor runs this holds the last item added, Edit; every item is wired to
   * this object regardless.
   */
  JMenuItem menuItem;

  /**
   * Demo constructor with no tree. Choosing any command here leaves redtree null, so the handler
   * fails when it calls it.
   */
  public JREDPopUp(Component comp, int x, int y) {
    popup = new JPopupMenu();
    JMenuItem menuItem = new JMenuItem("Delete");
    menuItem.addActionListener(this);
    popup.add(menuItem);
    menuItem = new JMenuItem("Edit");
    menuItem.addActionListener(this);
    popup.add(menuItem);
    MouseListener popupListener = new PopupListener(this);

    comp.addMouseListener(popupListener);
    popup.show(comp, x, y);

  }

  /**
   * Stores the node and index now, so every command from this menu acts on them even if the tree
   * selection changes later.
   */
  public JREDPopUp(Component comp, JREDTree redtree, int index, DefaultMutableTreeNode node, int x,
                   int y) {
    this.redtree = redtree;
    this.node = node;
    this.index = index;
    popup = new JPopupMenu();

    menuItem = new JMenuItem("Delete");
    menuItem.setBackground(JREDColor.BGCOLOR);
    menuItem.addActionListener(this);
    popup.add(menuItem);
    menuItem = new JMenuItem("Add");
    menuItem.setBackground(JREDColor.BGCOLOR);
    menuItem.addActionListener(this);
    popup.add(menuItem);
    menuItem = new JMenuItem("Edit");
    menuItem.setBackground(JREDColor.BGCOLOR);
    menuItem.addActionListener(this);
    popup.add(menuItem);
    MouseListener popupListener = new PopupListener(this);

    // An earlier popup's listener would reopen its old node's menu, so only this one stays.
    for (MouseListener l : comp.getMouseListeners()) {
      if (l instanceof PopupListener) {
        comp.removeMouseListener(l);
      }
    }
    comp.addMouseListener(popupListener);
    popup.show(comp, x, y);
  }

  /**
   * Dispatches by the item's label text, so renaming a menu item means changing the matching
   * string here; a label with no match does nothing.
   */
  public void actionPerformed(ActionEvent e) {
    JMenuItem source = (JMenuItem) (e.getSource());
    String s = source.getText();
    if (s.equals("Edit")) {
      redtree.editnode(this.node, index);
    }
    if (s.equals("Add")) {
      redtree.addnode(this.node, index);
    }
    if (s.equals("Delete")) {
      redtree.removenode(this.node, index);
    }

  }


  public static void main(String[] args) {
    JPanel comp = new JPanel();
    JFrame frame = new JFrame();
    frame.getContentPane().add(comp);
    frame.setSize(100, 100);
    frame.setVisible(true);
    new JREDPopUp(comp, 0, 0);
  }


  /**
   * Holds one JREDPopUp and reshows its menu at the mouse position.
   */
  static class PopupListener extends MouseAdapter {
    private final JREDPopUp owner;

    PopupListener(JREDPopUp owner) {
      this.owner = owner;
    }

    public void mousePressed(MouseEvent e) {
      maybeShowPopup(e);
    }

    public void mouseReleased(MouseEvent e) {
      maybeShowPopup(e);
    }

    private void maybeShowPopup(MouseEvent e) {
      // isPopupTrigger is true on press on some platforms and on release on others, which is why
      // both handlers forward here.
      if (e.isPopupTrigger()) {
        owner.popup.show(e.getComponent(), e.getX(), e.getY());

      }

    }


  }


}
