package jred.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import jred.controller.JRED;
import jred.controller.JREDMethodCreate;
import jred.model.JREDSaveObject;
import jred.model.JREDWriter;
import jred.util.JREDBeanIO;

/**
 * Shared by JREDMethodCreate's Add Method, Add Relation and Done buttons, told apart by the
 * event's source. Without a JRED window (JREDMethodCreate's demo) the buttons do nothing.
 */
public class JREDMethodCreateAction implements ActionListener {
  JREDMethodCreate create = null;
  JRED red = null;

  public JREDMethodCreateAction(JREDMethodCreate create, JRED red) {
    this.create = create;
    this.red = red;
  }

  public void actionPerformed(ActionEvent e) {
    if (red == null) {
      return;
    }
    JREDSaveObject saveobject = red.saveobject;
    // A new list per click, so no two entries share one.
    ArrayList entry = new ArrayList();
    if (e.getSource() == create.addB) {
      entry.add(create.commentsval.getText());
      entry.add(create.methodnameval.getText());
      // Method entries are comment, name, type; the tree and editnode take the name from index 1.
      entry.add(create.typeval.getSelectedItem());
      saveobject.addmethods(entry);
    }
    else if (e.getSource() == create.hasaB) {
      // Relation entries are bean name, type; the tree takes index 0.
      entry.add(create.hasafield.getText());
      entry.add(create.hasatypeval.getSelectedItem());
      saveobject.addrelation(entry);
    }
    else if (e.getSource() == create.doneB) {
      done(saveobject);
    }
    // Runs after every button, so the tree also shows the cleared lists after Done.
    red.tree.buildtree();
  }

  /**
   * Writes RootPath/src/Package/BeanName.java and the build files beside src, then clears the
   * save object. When the bean file cannot be made, its error is shown once and the methods and
   * relations stay for another try.
   */
  void done(JREDSaveObject saveobject) {
    // Cleared first so a repeated Done does not append the settings twice.
    saveobject.getinitlist().clear();
    for (int i = 0; i < red.settings.length; i++) {
      saveobject.addinitlist(red.settings[i].getText());
    }
    String rootpath = red.settings[0].getText();
    String dir = rootpath + File.separator + "src" + File.separator + red.settings[1].getText();
    String filename = red.settings[2].getText() + ".java";
    JREDBeanIO.createdir(dir);
    JREDBeanIO.createbeanfile(dir, filename);
    // Returning here skips the write, the build files and reinit.
    if (!new File(dir, filename).isFile()) {
      return;
    }
    JREDBeanIO.write(new JREDWriter(saveobject.getinitlist(), saveobject.getmethodslist(),
        saveobject.getrelation()).getbuf());
    JREDBeanIO.closewriter();
    JREDBeanIO.copybuildfiles(rootpath);
    saveobject.reinit();
  }

}
