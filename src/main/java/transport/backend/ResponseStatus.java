/*
 * Four outcomes a backend response can carry: success, transient error, fatal error, invalid
 * payload.
 */
package transport.backend;

public enum ResponseStatus {

  OK,

  TRANSIENT_ERROR,

  FATAL_ERROR,

  INVALID_PAYLOAD
}
