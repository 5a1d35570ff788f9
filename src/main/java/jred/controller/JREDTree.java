package jred.controller;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import jred.model.JREDSaveObject;
import jred.util.JREDColor;

/**
 * Shows the save object's methods and relations as two branches of a JTree, rebuilt by buildtree.
 * A leaf's place in its branch is its place in the save object's list.
 */
public class JREDTree extends JPanel {
  JREDSaveObject saveobject = null;
  /**
   * These nodes are reused on every rebuild, so ismethod's identity check keeps working.
   */
  DefaultMutableTreeNode root = new DefaultMutableTreeNode("Bean");
  DefaultMutableTreeNode methods = new DefaultMutableTreeNode("Methods");
  DefaultMutableTreeNode relations = new DefaultMutableTreeNode("Relations");
  /**
   * JTree(TreeNode) makes a DefaultTreeModel, which the cast in buildtree relies on.
   */
  public JTree tree = new JTree(root);

  public JREDTree(JREDSaveObject saveobject) {
    this.saveobject = saveobject;
    setLayout(new BorderLayout());
    setBackground(JREDColor.BGCOLOR);
    root.add(methods);
    root.add(relations);
    tree.addMouseListener(new MouseAdapter() {
      // Platforms fire the popup trigger on press or on release, so both are passed on.
      public void mousePressed(MouseEvent e) {
        showpopup(e);
      }

      public void mouseReleased(MouseEvent e) {
        showpopup(e);
      }
    });
    JScrollPane scroll = new JScrollPane(tree);
    scroll.setPreferredSize(new Dimension(250, 400));
    add(scroll);
    buildtree();
  }

  public void buildtree() {
    addleaves(methods, saveobject.getmethodslist(), 1);
    addleaves(relations, saveobject.getrelation(), 0);
    ((DefaultTreeModel) tree.getModel()).reload();
    tree.expandPath(new TreePath(methods.getPath()));
    tree.expandPath(new TreePath(relations.getPath()));
  }

  // One leaf per entry, named by the entry's item at index at.
  void addleaves(DefaultMutableTreeNode branch, ArrayList list, int at) {
    // Emptied first so a rebuild does not duplicate leaves.
    branch.removeAllChildren();
    for (int i = 0; i < list.size(); i++) {
      branch.add(new DefaultMutableTreeNode(((ArrayList) list.get(i)).get(at)));
    }
  }

  /**
   * The popup is handed this panel, which the tree's clicks never reach, so the listener it
   * leaves there cannot reopen an older leaf's menu.
   */
  void showpopup(MouseEvent e) {
    TreePath path = tree.getPathForLocation(e.getX(), e.getY());
    // Three components are Bean, branch, leaf; the root and branches get no menu.
    if (!e.isPopupTrigger() || path == null || path.getPathCount() != 3) {
      return;
    }
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
    // The menu opens on this panel, so the point moves into its coordinates.
    Point p = SwingUtilities.convertPoint(tree, e.getPoint(), this);
    new JREDPopUp(this, this, node.getParent().getIndex(node), node, p.x, p.y);
  }

  boolean ismethod(DefaultMutableTreeNode node) {
    return node.getParent() == methods;
  }

  ArrayList getlist(DefaultMutableTreeNode node) {
    return ismethod(node) ? saveobject.getmethodslist() : saveobject.getrelation();
  }

  public void removenode(DefaultMutableTreeNode node, int index) {
    if (ismethod(node)) {
      saveobject.removemethod(index);
    }
    else {
      saveobject.getrelation().remove(index);
    }
    buildtree();
  }

  /**
   * Renames a method (its name is at index 1) or a relation (its bean name is at index 0).
   */
  public void editnode(DefaultMutableTreeNode node, int index) {
    ArrayList entry = (ArrayList) getlist(node).get(index);
    int at = ismethod(node) ? 1 : 0;
    // Cancel gives null and leaves the entry; an empty name is accepted.
    String name = JOptionPane.showInputDialog(this, "Name", entry.get(at));
    if (name != null) {
      entry.set(at, name);
      buildtree();
    }
  }

  /**
   * Puts a new entry right after the clicked one: a String method, or a LocalRemote relation.
   */
  public void addnode(DefaultMutableTreeNode node, int index) {
    String name = JOptionPane.showInputDialog(this, "Name");
    if (name == null) {
      return;
    }
    ArrayList entry = new ArrayList();
    if (ismethod(node)) {
      entry.add("");
      entry.add(name);
      entry.add("String");
    }
    else {
      entry.add(name);
      entry.add("LocalRemote");
    }
    // index is below the list's size, so index + 1 is at most its end.
    getlist(node).add(index + 1, entry);
    buildtree();
  }

}
