// Stand-in for the host platform's security manager; the host hands its implementation in.
package com.pb.spectrum.api.security;

public interface ProductSecurityManager {
  void addRole(ProductSecurityRole role);
}
