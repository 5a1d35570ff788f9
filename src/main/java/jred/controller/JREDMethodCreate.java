/*
 * Builds a Swing form, stacked top to bottom, for entering a method (comment, name and one of four
 * types) and, if wanted, a relation to another bean with a local or remote call type, plus a Done
 * button. Each of the three buttons gets its own JREDMethodCreateAction built from this panel and
 * the red field, so red must be set before the panel-building methods run. The Relation checkbox
 * is the only control this class handles itself: it switches the relation widgets on and off, and
 * they start disabled.
 */
package jred.controller;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import jred.action.JREDMethodCreateAction;
import jred.util.JREDColor;

public class JREDMethodCreate extends JPanel implements ActionListener {

  //settings comments props
  public JLabel commentsl = new JLabel("Java Comments");
  public JTextField commentsval = new JTextField("");


  public JLabel methodnamel = new JLabel("MethodName");
  public JTextField methodnameval = new JTextField();

  public JLabel typel = new JLabel("Type");
  String[] typeStrings = {"String", "int", "double", "float"};
  public JComboBox typeval = new JComboBox(typeStrings);


  //Has  A
  public JCheckBox chkbox = new JCheckBox("Relation");
  public JLabel hasal = new JLabel("Bean Name");
  /**
   * Stays null until getHasA creates the combo, so getHasA must run before any enable or disable
   * call touches it.
   */
  public JComboBox hasatypeval = null;
  public JLabel hasatypel = new JLabel("Remote Call");
  public JTextField hasafield = new JTextField("AddressBean");
  //button
  public JButton hasaB = new JButton("Add Relation");

  public JButton addB = new JButton("Add Method");
  public JButton doneB = new JButton("Done");

  /**
   * Handed to every action; the no-argument constructor leaves it null.
   */
  JRED red = null;

  /**
   * Demo constructor used by main: red is still null when the actions are created, and unlike the
   * other constructor it gives each section a raised bevel border.
   */
  public JREDMethodCreate() {

    setBackground(JREDColor.BGCOLOR);
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    JPanel top = getinputPanel();
    JPanel mid = getHasA();
    JPanel bot = getnextClear();

    //addBorder
    Border raisedbevel = BorderFactory.createRaisedBevelBorder();
    top.setBorder(raisedbevel);
    mid.setBorder(raisedbevel);
    bot.setBorder(raisedbevel);

    add(top);
    add(mid);
    add(bot);


  }

  public JREDMethodCreate(JRED red) {
    // Assigned first because the three builder methods below pass red into their actions;
    // assigning it afterwards would give them null.
    this.red = red;
    setBackground(JREDColor.BGCOLOR);
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    add(getinputPanel());
    add(getHasA());
    add(getnextClear());

  }


  public JPanel getinputPanel() {

    JPanel holderPanel = new JPanel();
    holderPanel.setLayout(new BoxLayout(holderPanel, BoxLayout.Y_AXIS));
    holderPanel.setBackground(JREDColor.BGCOLOR);
    holderPanel.setPreferredSize(new Dimension(400, 150));
    holderPanel.setMaximumSize(new Dimension(400, 150));

    JPanel panel = new JPanel();
    panel.setPreferredSize(new Dimension(300, 85));
    panel.setMinimumSize(new Dimension(300, 110));
    panel.setMaximumSize(new Dimension(300, 110));
    panel.setBackground(JREDColor.BGCOLOR);
    // With a nonzero row count GridLayout derives the columns: six components over four rows gives
    // ceil(6/4) = 2 columns, so each label sits beside its widget and the fourth row stays empty.
    panel.setLayout(new GridLayout(4, 2));
    panel.add(commentsl);
    panel.add(commentsval);
    panel.add(methodnamel);
    panel.add(methodnameval);
    panel.add(typel);
    panel.add(typeval);

    JPanel methodaddPanel = new JPanel();
    methodaddPanel.setBackground(JREDColor.BGCOLOR);
    // A fresh action per button; the same action type serves Add Method, Add Relation and Done,
    // all built from this panel and red.
    addB.addActionListener(new JREDMethodCreateAction(this, red));
    addB.setBackground(JREDColor.BGCOLOR);
    methodaddPanel.add(addB);


    holderPanel.add(panel);
    holderPanel.add(methodaddPanel);
    return holderPanel;

  }

  public JPanel getHasA() {
    JPanel actionpanel = new JPanel();
    actionpanel.setBackground(JREDColor.BGCOLOR);

    chkbox.setBackground(JREDColor.BGCOLOR);
    // This panel listens to the checkbox itself, and actionPerformed relies on that being its only
    // registration.
    chkbox.addActionListener(this);
    actionpanel.add(chkbox);
    String[] arg = new String[]{"LocalRemote", "Remote"};
    hasatypeval = new JComboBox(arg);


    JPanel methodPanel = new JPanel();
    methodPanel.setPreferredSize(new Dimension(350, 100));
    methodPanel.setMaximumSize(new Dimension(350, 100));
    // Two rows by one column; GridLayout adds a column to hold the four components.
    methodPanel.setLayout(new GridLayout(2, 1));
    methodPanel.add(hasal);
    methodPanel.setBackground(JREDColor.BGCOLOR);
    methodPanel.add(hasafield);
    methodPanel.add(hasatypel);
    methodPanel.add(hasatypeval);
    hasatypeval.setBackground(JREDColor.BGCOLOR);


    JPanel addhasaP = new JPanel();

    addhasaP.setBackground(JREDColor.BGCOLOR);

    hasaB.setBackground(JREDColor.BGCOLOR);
    addhasaP.add(hasaB);

    hasaB.addActionListener(new JREDMethodCreateAction(this, red));

    JPanel panelh = new JPanel();
    panelh.setBackground(JREDColor.BGCOLOR);
    panelh.setLayout(new GridLayout(2, 1));
    panelh.add(methodPanel);
    panelh.add(addhasaP);


    // All relation widgets start disabled to match the unchecked box; actionPerformed keeps the
    // two in step afterwards.
    hasal.setEnabled(false);
    hasafield.setEnabled(false);
    hasaB.setEnabled(false);
    hasatypel.setEnabled(false);
    hasatypeval.setEnabled(false);

    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    panel.setBackground(JREDColor.BGCOLOR);
    panel.setPreferredSize(new Dimension(400, 150));
    panel.setMaximumSize(new Dimension(400, 150));
    panel.add(actionpanel);
    panel.add(panelh);
    return panel;
  }


  public JPanel getnextClear() {

    JPanel panel = new JPanel();
    panel.setBackground(JREDColor.BGCOLOR);
    doneB.addActionListener(new JREDMethodCreateAction(this, red));
    doneB.setBackground(JREDColor.BGCOLOR);
    panel.add(doneB);
    return panel;

  }


  public void actionPerformed(ActionEvent e) {
    // The cast holds because chkbox is the only source this listener is added to. Both branches
    // touch the same five widgets, so a new relation widget must be added to both.
    JCheckBox chk = (JCheckBox) e.getSource();
    if (chk.isSelected()) {

      hasal.setEnabled(true);
      hasafield.setEnabled(true);
      hasaB.setEnabled(true);
      hasatypel.setEnabled(true);
      hasatypeval.setEnabled(true);
    }
    else {
      hasal.setEnabled(false);
      hasafield.setEnabled(false);
      hasaB.setEnabled(false);
      hasatypel.setEnabled(false);
      hasatypeval.setEnabled(false);
    }
  }


  /**
   * Shows the form in an 800 by 600 frame without a JRED, so the button actions receive null.
   */
  public static void main(String[] arg) {

    JPanel panel = new JREDMethodCreate();
    JFrame frame = new JFrame();
    frame.getContentPane().add(panel);
    frame.setSize(800, 600);
    frame.setVisible(true);

  }

}
