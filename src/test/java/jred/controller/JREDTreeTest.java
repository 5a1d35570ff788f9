package jred.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import jred.JREDDialogs;

@Timeout(60)
class JREDTreeTest {

  JRED red = new JRED();

  @AfterEach
  void close() {
    // Old windows would stay in Window.getWindows and could be taken for the next dialog.
    red.dispose();
  }

  /**
   * Right-clicks the tree's row, then picks the item from whichever menu is showing; answer
   * goes to the input dialog the item opens (null cancels it).
   */
  void choose(final int row, String item, String answer) throws Exception {
    final Rectangle r = red.tree.tree.getRowBounds(row);
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        // Popup flag set on a press, so showpopup acts at once on the event thread.
        red.tree.tree.dispatchEvent(new MouseEvent(red.tree.tree, MouseEvent.MOUSE_PRESSED,
            System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, r.x + 2, r.y + 2, 1, true,
            MouseEvent.BUTTON3));
      }
    });
    // The first element of the selected path is the menu now showing.
    JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    // Delete opens no dialog, so no answerer is started.
    Thread answerer = item.equals("Delete") ? null : JREDDialogs.answer(answer, new String[1]);
    ((JMenuItem) JREDDialogs.find(popup, JMenuItem.class, item)).doClick();
    if (answerer != null) {
      answerer.join();
    }
  }

  static ArrayList list(Object... items) {
    return new ArrayList(Arrays.asList(items));
  }

  @Test
  void theleafmenuremoveseditsandaddsentries() throws Exception {
    red.saveobject.addmethods(list("", "name", "String"));
    red.saveobject.addmethods(list("", "age", "int"));
    red.saveobject.addrelation(list("AddressBean", "LocalRemote"));
    red.tree.buildtree();
    red.setVisible(true);
    // Rows: Bean, Methods, name, age, Relations, AddressBean; each pick is on another leaf than
    // the one before, so a menu left from an earlier click would act on the wrong entry.
    choose(3, "Delete", null);
    // After the delete, row 4 is AddressBean.
    choose(4, "Edit", "HomeBean");
    choose(2, "Edit", null);
    choose(2, "Add", "email");
    // Row 3 is now email.
    choose(3, "Add", null);

    assertEquals(list(list("", "name", "String"), list("", "email", "String")),
        red.saveobject.getmethodslist());
    assertEquals(list(list("HomeBean", "LocalRemote")), red.saveobject.getrelation());
    // Rows are Bean, Methods, name, email, Relations, HomeBean.
    assertEquals("HomeBean", red.tree.tree.getPathForRow(5).getLastPathComponent().toString());
  }

}
