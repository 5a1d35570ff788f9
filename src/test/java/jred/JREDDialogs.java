package jred;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: a JOptionPane dialog blocks the thread that opens it, so another thread answers it.
 */
public class JREDDialogs {

  /**
   * Waits for the next dialog, keeps its message in message[0], then types text and presses OK,
   * or presses Cancel (OK where there is none) when text is null.
   */
  public static Thread answer(final String text, final String[] message) {
    Thread thread = new Thread() {
      public void run() {
        final JDialog[] dialog = new JDialog[1];
        // Polls every 20 ms with no limit, relying on the tests' timeouts.
        while (dialog[0] == null) {
          for (Window w : Window.getWindows()) {
            // Keeps the last showing dialog in the list.
            if (w instanceof JDialog && w.isShowing()) {
              dialog[0] = (JDialog) w;
            }
          }
          try {
            Thread.sleep(20);
          }
          catch (InterruptedException x) {
            return;
          }
        }
        // Dialog components are read and clicked on the event thread.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            // A null message becomes "null" here.
            message[0] = "" + ((JOptionPane) find(dialog[0], JOptionPane.class, null)).getMessage();
            // Cancel is sought only when text is null; an error dialog has just OK.
            Component button = text == null ? find(dialog[0], AbstractButton.class, "Cancel") : null;
            if (text != null) {
              ((JTextField) find(dialog[0], JTextField.class, null)).setText(text);
            }
            if (button == null) {
              button = find(dialog[0], AbstractButton.class, "OK");
            }
            ((AbstractButton) button).doClick();
          }
        });
      }
    };
    // Daemon, so a dialog that never opens does not keep the JVM running.
    thread.setDaemon(true);
    thread.start();
    return thread;
  }

  /**
   * The first component of the type below c, with the given button text unless that is null.
   */
  public static Component find(Container c, Class type, String text) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child)
          && (text == null || text.equals(((AbstractButton) child).getText()))) {
        return child;
      }
      if (child instanceof Container) {
        Component found = find((Container) child, type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

}
