// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: bytes written, then read back in the same order.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

public class FriendlyByteBuf {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);
	private DataInputStream in;

	private interface Io<T> {
		T run() throws IOException;
	}

	private static <T> T io(Io<T> action) {
		try {
			return action.run();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * The bytes are copied on the first read, so later writes are never readable, unlike a real
	 * buffer that reads up to its writer index.
	 */
	private DataInputStream in() {
		if (in == null)
			in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		return in;
	}

	public FriendlyByteBuf writeDouble(double value) {
		return io(() -> {
			out.writeDouble(value);
			return this;
		});
	}

	public double readDouble() {
		return io(() -> in().readDouble());
	}

	public FriendlyByteBuf m_130070_(String value) {
		return io(() -> {
			out.writeUTF(value);
			return this;
		});
	}

	public String m_130277_() {
		return io(() -> in().readUTF());
	}

	public FriendlyByteBuf m_130077_(UUID value) {
		return io(() -> {
			out.writeLong(value.getMostSignificantBits());
			out.writeLong(value.getLeastSignificantBits());
			return this;
		});
	}

	public UUID m_130259_() {
		return io(() -> new UUID(in().readLong(), in().readLong()));
	}
}
