// Stand-in for the host platform's permissions: the names that roles/BGSecurityRoles.json uses.
package com.pb.spectrum.api.security;

public enum ProductSecurityPermission { VIEW, CREATE, MODIFY, DELETE }
