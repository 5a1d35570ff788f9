package jred.controller;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jred.model.JREDSaveObject;
import jred.util.JREDColor;
import jred.util.JREDFileUtil;

/**
 * Main window: the bean's settings on the left, the method and relation form in the middle and
 * the tree of what has been added on the right. Closing it ends the program.
 */
public class JRED extends JFrame implements ActionListener {

  /**
   * The bean being built; Done fills its init list from the settings and clears it afterwards.
   */
  public JREDSaveObject saveobject = new JREDSaveObject();

  // In init list order: JREDWriter reads entries 1, 2, 5, 6, 7 and 9, and Done entries 0 to 2.
  String[] labels = {"Root Path", "Package", "Bean Name", "Display Name", "Description",
      "JNDI Name", "PK Field", "PK Type", "Table Name", "Author"};
  /**
   * Read by index beside labels; it needs at least labels.length entries.
   */
  String[] values = {System.getProperty("user.home") + File.separator + "jred", "com/acme/ejb",
      "CustomerBean", "Customer", "Customer entity bean", "ejb/Customer", "id", "String",
      "customer", "jdoe"};
  public JTextField[] settings = new JTextField[labels.length];
  public JButton pathB = new JButton("...");

  /**
   * Field initializers run in textual order, so saveobject must stay declared above these.
   */
  public JREDTree tree = new JREDTree(saveobject);
  /**
   * Gets this before the constructor body runs, while settings still holds only nulls.
   */
  public JREDMethodCreate methodcreate = new JREDMethodCreate(this);

  public JRED() {
    super("JRED");
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    getContentPane().setBackground(JREDColor.BGCOLOR);
    getContentPane().add(getsettingsPanel(), BorderLayout.WEST);
    getContentPane().add(methodcreate, BorderLayout.CENTER);
    getContentPane().add(tree, BorderLayout.EAST);
    setSize(1000, 450);
  }

  public JPanel getsettingsPanel() {
    JPanel panel = new JPanel(new GridLayout(labels.length, 2));
    panel.setBackground(JREDColor.BGCOLOR);
    // The "..." button sits beside the Root Path field, in its cell.
    JPanel pathpanel = new JPanel(new BorderLayout());
    for (int i = 0; i < labels.length; i++) {
      settings[i] = new JTextField(values[i], 15);
      panel.add(new JLabel(labels[i]));
      // Row 0's cell gets pathpanel, which is still empty here.
      panel.add(i == 0 ? pathpanel : settings[i]);
    }
    // settings[0] exists only once the loop has run.
    pathpanel.add(settings[0]);
    pathpanel.add(pathB, BorderLayout.EAST);
    pathB.addActionListener(this);
    return panel;
  }

  /**
   * Only the "..." button is registered here; a cancelled chooser leaves the Root Path as it is.
   */
  public void actionPerformed(ActionEvent e) {
    String path = JREDFileUtil.getChooser();
    if (path != null) {
      settings[0].setText(path);
    }
  }

  public static void main(String[] arg) {
    new JRED().setVisible(true);
  }

}
