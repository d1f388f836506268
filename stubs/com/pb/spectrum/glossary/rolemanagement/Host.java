// Stand-in for the host platform's start-up: hands the module a security manager that prints
// each role it is given, then initializes the module.
package com.pb.spectrum.glossary.rolemanagement;

public class Host {
  public static void main(String[] args) {
    BGRoleConfiguration configuration = new BGRoleConfiguration();
    configuration.setProductSecurityManager(role -> System.out.println(role));
    configuration.initialize();
  }
}
