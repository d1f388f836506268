/*
 * Checks what BGRoleConfiguration.initialize registers through the security manager it is given.
 * Each test runs initialize with a lambda manager that records every role's text form in the roles
 * list. The first test expects two roles in a fixed order. The second test places a truncated JSON
 * file at roles/BGSecurityRoles.json on a private class loader and expects nothing to be
 * registered.
 */
package com.pb.spectrum.glossary.rolemanagement;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BGRoleConfigurationTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * JUnit 4 builds a new test instance for each test method, so this list starts empty in every
   * test.
   */
  private final List<String> roles = new ArrayList<>();

  private void initialize() {
    BGRoleConfiguration configuration = new BGRoleConfiguration();
    configuration.setProductSecurityManager(role -> roles.add(role.toString()));
    configuration.initialize();
  }

  @Test
  public void registersShippedRolesInFileOrder() {
    initialize();
    String all = "[VIEW, CREATE, MODIFY, DELETE]";
    assertEquals(List.of(
        "BGAdministrator parents=[admin] defaults={Glossary.Terms=" + all + ", Glossary.Categories=" + all + "}",
        "BGReader parents=[user] defaults={Glossary.Terms=[VIEW], Glossary.Categories=[VIEW]}"), roles);
  }

  @Test
  public void malformedResourceRegistersNoRole() throws Exception {
    File roleFolder = folder.newFolder("roles");
    Files.writeString(new File(roleFolder, "BGSecurityRoles.json").toPath(), "{\"BGSecurityRoles\": [");
    Thread thread = Thread.currentThread();
    ClassLoader original = thread.getContextClassLoader();
    // With a null parent, only the bootstrap loader and the temporary folder are searched, so the
    // loader cannot find the module's own shipped resource.
    try (URLClassLoader loader = new URLClassLoader(new URL[] {folder.getRoot().toURI().toURL()}, null)) {
      thread.setContextClassLoader(loader);
      initialize();
    } finally {
      // Restoring the loader stops the swap from reaching later code on this thread.
      thread.setContextClassLoader(original);
    }
    assertEquals(List.of(), roles);
  }
}
