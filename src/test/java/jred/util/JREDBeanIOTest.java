/*
 * Checks that copybuildfiles copies the antbuild.txt and antbuildprp.txt templates, read from the
 * working directory, into build.xml and build.properties, and that an existing build.xml stops
 * both copies.
 */
package jred.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JREDBeanIOTest {

	@TempDir
	File tmp;

	@Test
	void copybuildfilescopiesthetemplatesintoanewfolder() throws Exception {
		File project = new File(tmp, "project");
		// The project folder does not exist yet, so copybuildfiles has to make it.
		JREDBeanIO.copybuildfiles(project.getPath());
		assertEquals(read(new File("antbuild.txt")), read(new File(project, "build.xml")));
		assertEquals(read(new File("antbuildprp.txt")), read(new File(project, "build.properties")));
	}

	@Test
	void copybuildfilesleavesanexistingbuildxmlalone() throws Exception {
		File build = new File(tmp, "build.xml");
		// Its own content lets the test tell a skipped copy from an overwrite.
		Files.write(build.toPath(), "mine".getBytes("UTF-8"));
		JREDBeanIO.copybuildfiles(tmp.getPath());
		assertEquals("mine", read(build));
		assertFalse(new File(tmp, "build.properties").exists());
	}

	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

}
