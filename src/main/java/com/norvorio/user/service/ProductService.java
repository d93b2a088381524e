/*
 * Declares a service type that has no operations.
 */
package com.norvorio.user.service;

public interface ProductService {

}
