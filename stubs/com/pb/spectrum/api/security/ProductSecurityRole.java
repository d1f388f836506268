// Stand-in for the host platform's security role: a name, parent roles and defaults per entity.
package com.pb.spectrum.api.security;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProductSecurityRole {
  private final String name;
  private String[] parentRoles = {};
  private final Map<String, String> defaults = new LinkedHashMap<>();

  public ProductSecurityRole(String name) {
    this.name = name;
  }

  public void setParentRoles(String[] parentRoles) {
    this.parentRoles = parentRoles;
  }

  public void setDefaults(String securedEntityName, ProductSecurityPermission[] permissions) {
    defaults.put(securedEntityName, Arrays.toString(permissions));
  }

  @Override
  public String toString() {
    return name + " parents=" + Arrays.toString(parentRoles) + " defaults=" + defaults;
  }
}
