/*
 * Two-value mode flag; API has ordinal 0 and IMPL ordinal 1.
 */
package unnamed;

public enum LoaderMode {
  API,
  IMPL
}
