/*
 * Fixed byte-array request content: it records the content type and length once, at construction.
 * A null type falls back to OCTET_STREAM.
 */
package app.plugin;

import app.content3.ByteContent;

import http.ContentType;
import http.ContentTypes;

public final class ByteArrayContent extends ByteContent {
	public final ContentType contentType;
	public final long contentLength;
	public final Object bytes;
	
	public ByteArrayContent(ContentType contentType, Object obj) {
		this.bytes = obj;
		// A missing content type is replaced by OCTET_STREAM, so getContentType never returns
		// null.
		if (contentType == null) {
			ContentType accessors = ContentTypes.ANY;
			contentType = ContentTypes.OCTET_STREAM;
		}
		this.contentType = contentType;
		// obj must be a byte[]; any other type throws ClassCastException here, before the object
		// is usable. An empty array gives a length of 0.
		this.contentLength = ((byte[]) obj).length;
	}

	@Override
	public final Long getContentLength() {
		return this.contentLength;
	}

	@Override
	public final ContentType getContentType() {
		return this.contentType;
	}

	@Override
	public final byte[] getBytes() {
		return (byte[]) this.bytes;
	}
}
