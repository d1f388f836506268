/*
 * Registers the predefined Business Glossary security roles with a ProductSecurityManager.
 * initialize reads the BGSecurityRoles list from a JSON resource on the context class loader. For
 * each entry it builds a role with one parent role, sets default permissions per secured entity,
 * and adds the role to the manager. Only IOException is caught and logged.
 */
package com.pb.spectrum.glossary.rolemanagement;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.api.security.ProductSecurityManager;
import com.pb.spectrum.api.security.ProductSecurityPermission;
import com.pb.spectrum.api.security.ProductSecurityRole;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BGRoleConfiguration {

  /**
   * Must be set through the setter before initialize runs, because every parsed role is added to
   * it.
   */
  private ProductSecurityManager productSecurityManager;

  private static final Logger log = LoggerFactory.getLogger(BGRoleConfiguration.class);

  void initialize(){

    try {
      ObjectMapper mapper = new ObjectMapper();

      // Role definitions are read from the bundled JSON resource
      Map<String, Object> bgSecurityRolesMap = mapper.readValue(Thread.currentThread().getContextClassLoader().getResourceAsStream("roles/BGSecurityRoles.json"), new TypeReference<Map<String, Object>>() {
      });

      // A missing key yields null, and the forEach below then throws; that exception is not caught
      // here.
      List<Map> bgSecurityRoles = (List<Map>) bgSecurityRolesMap.get("BGSecurityRoles");

      bgSecurityRoles.forEach(bgSecurityRole -> {


        ProductSecurityRole productSecurityRole = new ProductSecurityRole(bgSecurityRole.get("roleName").toString());
        // Each role gets exactly one parent, taken from parentRoleName.
        productSecurityRole.setParentRoles(new String[] {bgSecurityRole.get("parentRoleName").toString()});


        ((List<Map>)bgSecurityRole.get("rolePermissions")).forEach(rolePermission -> {

          // A fresh list for each secured entity, so permissions never carry over from one entity
          // to the next.
          List<ProductSecurityPermission> permissionsList=new ArrayList<>();

          (( List<Object> )(rolePermission).get("permissions")).forEach(permission -> {

            // Each string must be accepted by ProductSecurityPermission.valueOf.
            permissionsList.add(ProductSecurityPermission.valueOf( permission.toString() ));

          } );

          ProductSecurityPermission[] permissionsArray = permissionsList.toArray( new ProductSecurityPermission[permissionsList.size()] );

          productSecurityRole.setDefaults( rolePermission.get("securedEntityName").toString(),  permissionsArray );

        } );

        // The role is added only after all of its entity defaults are set.
        productSecurityManager.addRole( productSecurityRole );

      } );


    }
    catch (IOException e) {
      log.error("Error in pre-defining the Business Glossary Roles" + e.getMessage());
    }



  }

  public void setProductSecurityManager(ProductSecurityManager productSecurityManager) {
    this.productSecurityManager = productSecurityManager;
  }



}
