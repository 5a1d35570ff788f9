/*
 * Checks that the relation check box switches the five relation controls on and off together.
 */
package jred.controller;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import org.junit.jupiter.api.Test;

class JREDMethodCreateTest {

  @Test
  void therelationcheckboxswitchestherelationcontrols() {
    JREDMethodCreate create = new JREDMethodCreate();
    Component[] controls = {create.hasal, create.hasafield, create.hasaB, create.hasatypel,
        create.hasatypeval};
    // The first click turns them on, the second back off.
    create.chkbox.doClick();
    for (Component c : controls) {
      assertTrue(c.isEnabled());
    }
    create.chkbox.doClick();
    for (Component c : controls) {
      assertFalse(c.isEnabled());
    }
  }

}
