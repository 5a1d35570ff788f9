/*
 * Drives JREDMethodCreateAction through a JRED window's buttons: the written bean and build files,
 * entries kept when the bean file cannot be made, and the windowless case.
 */
package jred.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import jred.JREDDialogs;
import jred.controller.JRED;
import jred.controller.JREDMethodCreate;

@Timeout(60)
class JREDMethodCreateActionTest {

  @TempDir
  File tmp;

  /**
   * JUnit makes a fresh instance per test by default, so each test gets its own window and empty
   * save object.
   */
  JRED red = new JRED();
  JREDMethodCreate create = red.methodcreate;

  /**
   * Adds method name with the form's starting comment and type, method age typed int with comment
   * years, then one relation once the check box enables its button.
   */
  void addtwomethodsandarelation() {
    create.methodnameval.setText("name");
    create.addB.doClick();
    create.commentsval.setText("years");
    create.methodnameval.setText("age");
    create.typeval.setSelectedItem("int");
    create.addB.doClick();
    create.chkbox.doClick();
    create.hasaB.doClick();
  }

  @Test
  void donewritesthebeanandthebuildfilesthenclears() throws Exception {
    red.settings[0].setText(tmp.getPath());
    red.settings[7].setText("int");
    addtwomethodsandarelation();
    // Bean, Methods, two method leaves, Relations and one relation leaf, as buildtree expands both
    // branches.
    assertEquals(6, red.tree.tree.getRowCount());
    create.doneB.doClick();

    String bean = read(new File(tmp, "src/com/acme/ejb/CustomerBean.java"));
    assertTrue(bean.startsWith("package com.acme.ejb;\n"), bean);
    String[] parts = {"import javax.ejb.CreateException;", "import javax.ejb.EntityBean;",
        "import javax.ejb.EntityContext;", "import com.acme.ejb.AddressLocalRemote;",
        " * @ejb.bean\n *     name=\"CustomerBean\"\n *     jndi-name=\"ejb/Customer\"",
        "public abstract class CustomerBean implements EntityBean",
        "public CustomerBeanPK ejbCreate(int id)",
        "public void ejbPostCreate(int id)", " * @author jdoe",
        "public abstract String getName();", "public abstract void setName(String name);",
        "*years", "public abstract int getAge();", "public abstract void setAge(int age);",
        "public abstract AddressLocalRemote getAddressBeanRelation();"};
    for (String part : parts) {
      assertTrue(bean.contains(part), part);
    }
    // fotter.txt is resolved against the working directory.
    assertTrue(bean.endsWith(read(new File("fotter.txt"))));
    assertTrue(new File(tmp, "build.xml").isFile());
    assertTrue(red.saveobject.getmethodslist().isEmpty());
    assertTrue(red.saveobject.getrelation().isEmpty());
    // Done empties the save object before the tree is rebuilt, leaving Bean and the two empty
    // branches.
    assertEquals(3, red.tree.tree.getRowCount());
  }

  @Test
  void arootpathunderafileshowsoneerrorandkeepstheentries() throws Exception {
    File plain = new File(tmp, "plain");
    plain.createNewFile();
    // A path under a regular file, where no folder can be made.
    red.settings[0].setText(plain.getPath() + File.separator + "project");
    addtwomethodsandarelation();
    String[] message = new String[1];
    // The error dialog blocks the test thread inside doClick, so another thread dismisses it and
    // join waits for that.
    Thread answerer = JREDDialogs.answer(null, message);
    create.doneB.doClick();
    answerer.join();

    assertEquals("chk filename and path", message[0]);
    assertEquals(2, red.saveobject.getmethodslist().size());
    assertEquals(1, red.saveobject.getrelation().size());
    assertFalse(new File(plain.getPath() + File.separator + "project").exists());
  }

  @Test
  void withoutawindowthebuttonsdonothing() {
    // No JRED here, so each click returns at once; passing means none threw.
    JREDMethodCreate demo = new JREDMethodCreate();
    demo.addB.doClick();
    demo.hasaB.doClick();
    demo.doneB.doClick();
  }

  static String read(File file) throws Exception {
    return new String(Files.readAllBytes(file.toPath()), "UTF-8");
  }

}
