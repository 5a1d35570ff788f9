/*
 * Checks two string helpers: slashes become dots, and only a first character is upper-cased.
 */
package jred.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JREDFileUtilTest {

	@Test
	void replacebtodturnsslashesintodots() {
		assertEquals("com.acme.ejb.CustomerBean", JREDFileUtil.replacebtod("com/acme/ejb/CustomerBean"));
	}

	@Test
	void methodnameupcasesonlythefirstcharacter() {
		assertEquals("FirstName", JREDFileUtil.methodname("firstName"));
		// An empty name comes back empty rather than failing.
		assertEquals("", JREDFileUtil.methodname(""));
	}

}
