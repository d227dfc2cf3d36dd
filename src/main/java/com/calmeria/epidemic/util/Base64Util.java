/*
 * Encodes bytes to standard Base64 text and decodes that text back, using the 'A'–'Z', 'a'–'z',
 * '0'–'9', '+', '/' alphabet with '=' padding. A static initializer builds both lookup tables
 * before either method can run. encode maps each 6-bit value to a character through encodeTable.
 * decode first compacts the input with stripWhitespace, then reverses the mapping through
 * decodeTable. Both methods return null for null input, and decode also returns null for malformed
 * text instead of throwing.
 */
package com.calmeria.epidemic.util;

/**
 * 
 * 
 *         Base64编码
 */
public final class Base64Util
{

    /**
     * Indexed by character code below 128; holds the 6-bit value of each alphabet character and -1
     * for every other code, including '=' and whitespace.
     */
    private static final byte[] decodeTable;           // base64解码表
    private static final char[] encodeTable;           // base64编码表（索引6位转码表）

    static
    {
        // Every entry starts at -1, so any code not filled in below is rejected by isBase64Char;
        // after the loops 'A' (65) maps to 0 and 'a' (97) maps to 26.
        int i = 0;
        decodeTable = new byte[128];
        for (i = 0; i < 128; i++)
        {
            decodeTable[i] = -1;
        }
        for (i = 90; i >= 65; i--)
        {
            decodeTable[i] = (byte) (i - 65);
        }

        for (i = 122; i >= 97; i--)
        {
            decodeTable[i] = (byte) (i - 97 + 26);
        }

        for (i = 57; i >= 48; i--)
        {
            decodeTable[i] = (byte) (i - 48 + 52);
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;

        encodeTable = new char[64];
        for (i = 0; i <= 25; i++)
        {
            encodeTable[i] = (char) ('A' + i); // 65
            // ~ 90
        }
        for (int j = 0, k = 26; k <= 51; j++, k++)
        {
            encodeTable[k] = (char) ('a' + j); // 97 ~
            // 122
        }
        for (int l = 0, i1 = 52; i1 <= 61; l++, i1++)
        {
            encodeTable[i1] = (char) ('0' + l); // 48
            // ~ 57
        }

        encodeTable[62] = 43;
        encodeTable[63] = 47;

    }

    /**
     * String 解码为字节数组（过滤换行符、空格、制表符）
     */
    public static byte[] decode(String str)
    {
        if (str == null)
        {
            return null;
        }

        // stripWhitespace compacts this array in place, so only its first len characters are read
        // afterwards; toCharArray returns a copy, so str itself is unchanged.
        char[] srcChars = str.toCharArray();
        byte[] bytes = null;

        int len = stripWhitespace(srcChars);
        // A length that is not a multiple of four after whitespace removal means an incomplete
        // group, so "TWE" (length 3) yields null.
        if (len % 4 != 0)
        {
            return null; // should be divisible by four
        }

        int band = len / 4;
        if (band == 0)
        {
            return new byte[0];
        }

        bytes = new byte[band * 3];

        int index = 0;
        int si = 0;
        for (int i = 0; i < band - 1; i++)
        {
            char ch0 = srcChars[index++];
            if (!isBase64Char(ch0))
            {
                return null;
            }

            char ch1 = srcChars[index++];
            if (!isBase64Char(ch1))
            {
                return null;
            }

            char ch2 = srcChars[index++];
            if (!isBase64Char(ch2))
            {
                return null;
            }

            char ch3 = srcChars[index++];
            if (!isBase64Char(ch3))
            {
                return null;
            }

            byte b0 = decodeTable[ch0];
            byte b1 = decodeTable[ch1];
            byte b2 = decodeTable[ch2];
            byte b3 = decodeTable[ch3];

            // Four 6-bit values become three bytes: the first byte takes all of b0 and the top 2
            // bits of b1, the second takes the low 4 of b1 and the top 4 of b2, and the third
            // takes the low 2 of b2 and all of b3.
            bytes[si++] = ((byte) ((b0 << 2) | (b1 >> 4)));
            bytes[si++] = ((byte) (((b1 & 0x0F) << 4) | ((b2 >> 2) & 0x0F)));
            bytes[si++] = ((byte) ((b2 << 6) | b3));
        }

        char c1 = srcChars[index++];
        if (!isBase64Char(c1))
        {
            return null;
        }

        char c2 = srcChars[index++];
        if (!isBase64Char(c2))
        {
            return null;
        }

        byte d1 = decodeTable[c1];
        byte d2 = decodeTable[c2];

        // The last group's third and fourth characters pick the branch: two alphabet characters
        // give three bytes, two '=' give one byte, a character followed by '=' gives two bytes,
        // and any other mix returns null.
        char ch3 = srcChars[index++];
        char ch4 = srcChars[index++];

        // xxxx
        if (isBase64Char(ch3) && isBase64Char(ch4))
        {
            byte b3 = decodeTable[ch3];
            byte b4 = decodeTable[ch4];

            bytes[si++] = ((byte) ((d1 << 2) | (d2 >> 4)));
            bytes[si++] = ((byte) (((d2 & 0x0F) << 4) | ((b3 >> 2) & 0x0F)));
            bytes[si++] = ((byte) ((b3 << 6) | b4));

            return bytes;
        }
        else if ((isPadding(ch3)) && (isPadding(ch4)))
        {
            // xx==
            if ((d2 & 0x0F) != 0)
            {
                return null; // last 4 bits should be zero
            }

            // Keeps the (band - 1) * 3 bytes decoded from full groups and appends one more; si
            // equals that count here, so the new byte lands at the end.
            byte[] tmp = new byte[(band - 1) * 3 + 1];
            System.arraycopy(bytes, 0, tmp, 0, (band - 1) * 3);
            tmp[si++] = ((byte) ((d1 << 2) | (d2 >> 4)));
            return tmp;

        }
        else if ((!isPadding(ch3)) && (isPadding(ch4)))
        {
            // xxx=
            byte b2 = decodeTable[ch3]; // last 2 bits should be zero
            if ((b2 & 0x03) != 0)
            {
                return null;
            }

            // For "TWE=", T=19, W=22 and E=4. 4 & 0x03 is 0, so the check passes, and the two
            // bytes are (19 << 2) | (22 >> 4) = 77 and (6 << 4) | (4 >> 2) = 97, giving "Ma".
            byte[] tmp = new byte[(band - 1) * 3 + 2];
            System.arraycopy(bytes, 0, tmp, 0, (band - 1) * 3);
            tmp[si++] = ((byte) ((d1 << 2) | (d2 >> 4)));
            tmp[si++] = ((byte) (((d2 & 0x0F) << 4) | ((b2 >> 2) & 0x0F)));
            return tmp;
        }
        else
        {
            return null;
        }
    }

    /**
     * base64 编码算法。<br/>
     * 规则：每3个字节为一组，每组被分解为4组，每组6比特位。
     * 0\1\2\3\4\5\6\7\8\9\10\11\12\13\14\15\16\17\18\19\20\21\22\23\0\1\2\3\4\5\6\7<br>
     * a\a\a\a\a\a\b\b\b\b\b\b\c\c\c\c\c\c\c\d\d\d\d\d\d\d<br>
     * 每组对应编码为8个比特位字节（ascii或utf-8或gb2312），a\b\c\d原比特位周围字节补"0"<br>
     */
    public static String encode(byte[] bytes)
    {

        if (bytes == null)
        {
            return null;
        }

        int numBits = bytes.length * 8; // 字节数组总bit位数
        if (numBits == 0)
        {
            return "";
        }
        // Counts 4-character groups, rounding up so a final group of one or two bytes still gets
        // four characters; for example, 2 bytes give 16 bits and one group.
        int numLines;
        if (numBits % 24 != 0)
        {
            numLines = numBits / 24 + 1;
        }
        else
        {
            numLines = numBits / 24; // 编码长度 3 bytes -> 4 bytes
        }

        char[] encodedChars = new char[numLines * 4]; // 编码完成字节数(每编码3个字节byte生成4个字节byte)
        int lineCount = 0;
        int index = 0;
        for (int i = 0, j = numBits / 24; i < j; i++) //处理完整的3字节组
        {
            byte b0 = bytes[index++];
            byte b1 = bytes[index++];
            byte b2 = bytes[index++];

            byte b3 = (byte) (b1 & 0x0F);
            byte b4 = (byte) (b0 & 0x03);

            // Shifting a negative byte right copies its sign bit into the vacated high bits. XOR
            // with 0xC0, 0xF0 or 0xFC clears exactly those copies: (byte) 0x80 >> 2 is 0xE0 as a
            // byte, and 0xE0 ^ 0xC0 is 0x20.
            byte b5 = ((b0 & -128) != 0) ? (byte) (b0 >> 2 ^ 0xC0) : (byte) (b0 >> 2); // 24位字节前2位处理
            byte b6 = ((b1 & -128) != 0) ? (byte) (b1 >> 4 ^ 0xF0) : (byte) (b1 >> 4); // 24位字节第3、4或第5、6位处理
            byte b7 = ((b2 & -128) != 0) ? (byte) (b2 >> 6 ^ 0xFC) : (byte) (b2 >> 6); // 24位字节第5、6或第7、8位处理

            encodedChars[lineCount] = encodeTable[b5]; // 每编码3个字节byte生成4个字节byte，所以是lineCount+=4
            encodedChars[(lineCount + 1)] = encodeTable[((b4 << 4) | b6)]; //index=lineCount+1
            encodedChars[(lineCount + 2)] = encodeTable[((b3 << 2) | b7)];
            encodedChars[(lineCount + 3)] = encodeTable[(b2 & 0x3F)];
            lineCount += 4;
        }
        //处理最后不足3字节的
        if (numBits % 24 == 8) // 不足3字节只有1字节（最后2位补"="）
        {
            byte b0 = bytes[index++];
            byte b1 = (byte) (b0 & 0x03);
            byte b2 = ((b0 & -128) != 0) ? (byte) (b0 >> 2 ^ 0xC0) : (byte) (b0 >> 2);
            encodedChars[lineCount] = encodeTable[b2]; // 每编码3个字节byte生成4个字节byte，所以是lineCount+=4
            encodedChars[(lineCount + 1)] = encodeTable[(b1 << 4)];
            encodedChars[(lineCount + 2)] = '=';
            encodedChars[(lineCount + 3)] = '=';
        }
        else if (numBits % 24 == 16) // 不足3字节有2字节（最后1位补"="）
        {
            // For {77, 97} ("Ma"), b4 = 19, b5 = 6, b3 = 1 and b2 = 1, so the output is
            // encodeTable[19], encodeTable[6 | 16], encodeTable[4] and '=', which is "TWE=".
            byte b0 = bytes[index++];
            byte b1 = bytes[index++];
            byte b2 = (byte) (b1 & 0x0F);
            byte b3 = (byte) (b0 & 0x03);
            byte b4 = ((b0 & -128) != 0) ? (byte) (b0 >> 2 ^ 0xC0) : (byte) (b0 >> 2);
            byte b5 = ((b1 & -128) != 0) ? (byte) (b1 >> 4 ^ 0xF0) : (byte) (b1 >> 4);
            encodedChars[lineCount] = encodeTable[b4]; // 每编码3个字节byte生成4个字节byte，所以是lineCount+=4
            encodedChars[(lineCount + 1)] = encodeTable[(b5 | (b3 << 4))];
            encodedChars[(lineCount + 2)] = encodeTable[(b2 << 2)];
            encodedChars[(lineCount + 3)] = '=';
        }

        return new String(encodedChars);
    }

    // 字符是否在解码表中
    protected static boolean isBase64Char(char ch)
    {
        return (ch < 128) && (decodeTable[ch] != -1);
    }

    // 过滤换行符、空格、制表符
    protected static int stripWhitespace(char[] array)
    {
        if (array == null)
        {
            return 0;
        }
        // Writes kept characters back over the same array, so index never passes i; positions from
        // the returned length onward keep stale characters.
        char[] c = array;
        int l = c.length;
        int index = 0;
        for (int i = 0; i < l; i++)
        {
            if (!isWhitespace(c[i]))
            {
                c[index++] = c[i];
            }
        }
        return index;
    }

    // 填充符号是否"="
    protected static boolean isPadding(char ch)
    {
        return ch == '=';
    }

    // 是否换行符、空格、制表符
    protected static boolean isWhitespace(char ch)
    {
        return (ch == ' ') || (ch == '\r') || (ch == '\n') || (ch == '\t');
    }

}
