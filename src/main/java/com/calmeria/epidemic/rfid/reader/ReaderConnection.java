package com.calmeria.epidemic.rfid.reader;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.calmeria.epidemic.error.EpidemicException;
import com.calmeria.epidemic.util.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * SPP link to the UHF "Dual-SPP" handheld reader (AppConfig.deviceModel, VH-75T) and its binary frames.
 * <p>
 * Command: 0x0A, len, cmd, params..., sum. Reply: 0x0B, len, cmd, status, data..., sum.
 * len counts the bytes after itself; sum makes all bytes of the frame add up to 0 (mod 256); status 0 = done.
 * The list-tags reply data is: tag count, then per tag its EPC length in 16-bit words and the EPC bytes.
 */
public class ReaderConnection {
    static final int HEAD_COMMAND = 0x0A;
    static final int HEAD_RESPONSE = 0x0B;
    static final int CMD_LIST_TAGS = 0x01;
    static final int CMD_SET_MODE = 0x06;

    private final BluetoothDevice device;
    private BluetoothSocket socket;
    private InputStream input;
    private OutputStream output;

    /**
     * The context is not kept; only the device is used.
     */
    public ReaderConnection(Context context, BluetoothDevice device) {
        this.device = device;
    }

    /** Opens the RFCOMM socket to the (bonded) reader; false when it can't be reached. */
    public boolean connect() {
        try {
            // connect() blocks until the link is up or fails, so callers must not run this on the
            // main thread.
            socket = device.createRfcommSocketToServiceRecord(UUID.fromString(AppConfig.bluetoothUuid));
            socket.connect();
            input = socket.getInputStream();
            output = socket.getOutputStream();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            try {
                // Drops the half-open socket so isConnected() reports false after a failed
                // attempt.
                close();
            } catch (IOException ignored) {
            }
            return false;
        }
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    public String getAddress() {
        return device.getAddress();
    }

    public void close() throws IOException {
        // Fields are cleared before closing, so a running readResponse sees null input and stops
        // with "not connected".
        BluetoothSocket s = socket;
        socket = null;
        input = null;
        output = null;
        if (s != null) {
            s.close();
        }
    }

    /** Switches the reader's working mode (1 = reader mode, answered before any list command). */
    public void setMode(byte mode) throws IOException {
        // Frame for mode 1 is 0A 03 06 01 EC: the bytes add up to 0x100, which is 0 mod 256.
        send(CMD_SET_MODE, mode);
    }

    /** Inventory of the tags in range: memory bank, word address of the mask and mask length (0 = every tag). */
    public void sendListTags(int mem, int address, int len) throws IOException {
        // The address goes high byte first; each (byte) cast keeps the low 8 bits, so 0x0120 is
        // sent as 01 20.
        send(CMD_LIST_TAGS, mem, address >> 8, address, len);
    }

    private void send(int cmd, int... params) throws IOException {
        byte[] frame = new byte[params.length + 4];
        frame[0] = (byte) HEAD_COMMAND;
        // len counts cmd, params and the sum byte: four list-tags params give 6, in an 8-byte
        // frame.
        frame[1] = (byte) (params.length + 2);
        frame[2] = (byte) cmd;
        for (int i = 0; i < params.length; i++) {
            frame[3 + i] = (byte) params[i];
        }
        // Negated sum of all bytes before it, so the whole frame adds up to 0 mod 256.
        frame[frame.length - 1] = (byte) -sum(frame, frame.length - 1);
        output.write(frame);
        output.flush();
    }

    /**
     * Reads the next reply frame (bytes before a reply head are skipped).
     *
     * @throws EpidemicException when no whole frame came within timeoutMs
     */
    public byte[] readResponse(int timeoutMs) throws IOException, InterruptedException, EpidemicException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // Only head and len are needed first; len then gives the full frame size.
        int need = 2;
        while (frame.size() < need) {
            InputStream in = input;
            if (in == null) {
                throw new IOException("not connected");
            }
            // Polls available() so the timeout can apply; a blocking read() could wait forever on
            // the link.
            if (in.available() <= 0) {
                if (System.currentTimeMillis() > deadline) {
                    throw new EpidemicException();
                }
                Thread.sleep(10);
                continue;
            }
            int b = in.read();
            if (b < 0) {
                throw new IOException("reader closed the link");
            }
            // Bytes before a reply head are dropped, resyncing after noise or a partial frame.
            if (frame.size() == 0 && b != HEAD_RESPONSE) {
                continue;
            }
            frame.write(b);
            // The second byte is len, so the frame is 2 + len bytes long; len 0 gives a 2-byte
            // frame that isValidResponse rejects.
            if (frame.size() == 2) {
                need = 2 + b;
            }
        }
        return frame.toByteArray();
    }

    /** A whole reply frame whose sum checks and whose status is 0. */
    public static boolean isValidResponse(byte[] bytes) {
        // Five bytes is the smallest reply: head, len, cmd, status, sum. A set-mode reply is 0B 03
        // 06 00 sum.
        return bytes != null && bytes.length >= 5 && (bytes[0] & 0xFF) == HEAD_RESPONSE
                && (bytes[1] & 0xFF) == bytes.length - 2 && sum(bytes, bytes.length) == 0 && bytes[3] == 0;
    }

    /** The EPCs of a list-tags reply; none for a reply that is not valid or not complete. */
    public static InventoryResult parseInventory(byte[] bytes) {
        InventoryResult result = new InventoryResult();
        // Below 6 bytes there is no tag-count byte.
        if (!isValidResponse(bytes) || (bytes[2] & 0xFF) != CMD_LIST_TAGS || bytes.length < 6) {
            return result;
        }
        // The last byte is the sum, never part of an EPC.
        int end = bytes.length - 1;
        int pos = 5;
        // Stops at the stated tag count or at the sum byte, whichever comes first.
        for (int n = bytes[4] & 0xFF; n > 0 && pos < end; n--) {
            // Length is in 16-bit words: 6 words give a 12-byte EPC.
            int size = (bytes[pos] & 0xFF) * 2;
            // A tag that would run into the sum byte ends parsing; the tags before it are kept.
            if (pos + 1 + size > end) {
                break;
            }
            byte[] id = new byte[size];
            System.arraycopy(bytes, pos + 1, id, 0, size);
            result.tagIds.add(id);
            pos += 1 + size;
        }
        return result;
    }

    private static int sum(byte[] bytes, int count) {
        int s = 0;
        for (int i = 0; i < count; i++) {
            s += bytes[i] & 0xFF;
        }
        // Low 8 bits only, so callers compare against 0-255.
        return s & 0xFF;
    }

    public static class InventoryResult {
        public List<byte[]> tagIds = new ArrayList<>();
    }
}
