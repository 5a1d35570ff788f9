package jred.controller;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Shows an error message in a modal dialog over the given frame.
 */
public class JREDError {

  /**
   * Blocks until closed; a null frame uses JOptionPane's default frame.
   */
  public static void showmsg(JFrame frame, String msg) {
    JOptionPane.showMessageDialog(frame, msg, "JRED Error", JOptionPane.ERROR_MESSAGE);
  }

}
