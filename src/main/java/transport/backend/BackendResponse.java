/*
 * Immutable value that pairs a ResponseStatus with a wait time in milliseconds, with equality,
 * hashing and text form all based on those two fields.
 */
package transport.backend;

import animation.CommonHelpers;

public final class BackendResponse {
  public final ResponseStatus status;
  public final long nextRequestWaitMillis;

  public BackendResponse(ResponseStatus status, long nextRequestWaitMillis) {
    // status is required, while the wait may be any long value, including zero or a negative one.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // The hash multiplies by 1000003 and XORs in each field. The long is folded by XOR-ing its
    // high and low 32 bits, and the compound assignment narrows it to int, the same folding
    // Long.hashCode uses.
    h = h * 1000003;
    h ^= this.status.hashCode();
    h = h * 1000003;
    h ^= (this.nextRequestWaitMillis >>> 32) ^ this.nextRequestWaitMillis;
    return h;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BackendResponse) {
      BackendResponse that = (BackendResponse) o;
      // Equal objects have the same status and wait, which keeps equals consistent with hashCode.
      return this.status.equals(that.status)
          && this.nextRequestWaitMillis == that.nextRequestWaitMillis;
    }
    return false;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("BackendResponse{");
    sb.append("status=");
    sb.append(this.status);
    sb.append(", nextRequestWaitMillis=");
    return CommonHelpers.appendAndBuild(this.nextRequestWaitMillis, "}", sb);
  }
}
