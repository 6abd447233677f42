/*
 * Declares one void method that accepts an UploadPhotosService for member injection.
 */
package net.fenverel.fenverel.services;

public interface UploadPhotosService_GeneratedInjector {
  void injectUploadPhotosService(UploadPhotosService uploadPhotosService);
}
