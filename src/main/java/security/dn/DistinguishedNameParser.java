/*
 * Cursor-based reader over an X.500 name rendered in RFC 2253 form, working on a char array with a
 * shared cursor. readAttributeKey skips spaces, records an attribute type between keyStart and
 * keyEnd, steps past the '=' and any spaces after it, and drops a case-insensitive "OID." prefix.
 * nextChar decodes one backslash escape, either a literal special character or hex bytes joined
 * into a UTF-8 code point, and hands each hex pair to parseHexByte. The constructor never fills
 * chars, so it must be assigned before any reading method runs.
 */
package security.dn;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {
    public char[] chars;
    public int cursor;
    public final String dn;
    public int keyEnd;
    public int keyStart;
    public final int length;
    public int valueStart;

    public DistinguishedNameParser(X500Principal x500Principal) {
        this.dn = x500Principal.getName("RFC2253");
        this.length = this.dn.length();
    }

    /**
     * Needs two characters at n and n + 1; subtracting 48, 87 or 55 maps '0', 'a' and 'A' to 0, 10
     * and 10, so "4f" gives (4 << 4) + 15 = 79.
     */
    public final int parseHexByte(int n) {
        if (n + 1 >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        char[] arrc = this.chars;
        int high = arrc[n];
        if (high >= '0' && high <= '9') {
            high -= 48;
        } else if (high >= 'a' && high <= 'f') {
            high -= 87;
        } else {
            if (high < 'A' || high > 'F') {
                throw new IllegalStateException("Malformed DN: " + this.dn);
            }
            high -= 55;
        }
        int low = arrc[n + 1];
        if (low >= '0' && low <= '9') {
            low -= 48;
        } else if (low >= 'a' && low <= 'f') {
            low -= 87;
        } else {
            if (low < 'A' || low > 'F') {
                throw new IllegalStateException("Malformed DN: " + this.dn);
            }
            low -= 55;
        }
        return (high << 4) + low;
    }

    public final char nextChar() {
        // Entered with cursor on the backslash, so the escaped character sits one position ahead;
        // a trailing backslash throws.
        int n = this.cursor + 1;
        this.cursor = n;
        if (n == this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        char[] arrc = this.chars;
        char c = arrc[n];
        switch (c) {
            // Escaped special character, taken literally
            case ' ':
            case '%':
            case '\\':
            case '_':
            case '"':
            case '#':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
                return arrc[n];
            default:
                break;
        }
        // Hex-encoded byte, possibly the lead byte of a UTF-8 sequence
        int decoded = this.parseHexByte(n);
        // Leaves cursor on the second hex digit of the pair just read.
        ++this.cursor;
        if (decoded >= 128) {
            // Only lead bytes 0xC0 to 0xF7 are accepted; a lone continuation byte (0x80 to 0xBF)
            // or anything above 0xF7 decodes to '?'.
            if (decoded < 192 || decoded > 247) {
                return '?';
            }
            int count;
            // The lead byte sets how many continuation bytes follow (1, 2 or 3) and which low bits
            // of its own are kept (5, 4 or 3).
            if (decoded <= 223) {
                decoded &= 0x1f;
                count = 1;
            } else if (decoded <= 239) {
                count = 2;
                decoded &= 0xf;
            } else {
                count = 3;
                decoded &= 7;
            }
            // Each continuation byte must be another backslash-hex escape whose top bits are 10;
            // its low six bits are appended, so \C3\A9 gives 0xC3 & 0x1F = 3, then (3 << 6) +
            // (0xA9 & 0x3F) = 192 + 41 = 233, which is 'é'.
            for (int i = 0; i < count; i++) {
                n = this.cursor + 1;
                this.cursor = n;
                if (n == this.length || this.chars[n] != '\\') {
                    return '?';
                }
                n++;
                this.cursor = n;
                int next = this.parseHexByte(n);
                ++this.cursor;
                if ((next & 0xc0) != 128) {
                    return '?';
                }
                decoded = (decoded << 6) + (next & 0x3f);
            }
        }
        return (char) decoded;
    }

    public final String readAttributeKey() {
        char c;
        int n;
        // Leading spaces are skipped; reaching the end then returns null, meaning there are no
        // more attributes.
        while ((n = this.cursor) < this.length && this.chars[n] == ' ') {
            this.cursor = n + 1;
        }
        if (this.cursor == this.length) {
            return null;
        }
        this.keyStart = n = this.cursor;
        this.cursor = n + 1;
        // The key runs from its first character up to the first '=' or space; if neither appears
        // before the end of the name, it throws.
        while ((n = this.cursor) < this.length && this.chars[n] != '=' && this.chars[n] != ' ') {
            this.cursor = n + 1;
        }
        if (this.cursor >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        this.keyEnd = this.cursor;
        if (this.chars[this.cursor] == ' ') {
            // Spaces between the key and '=' are allowed, but any other character there throws.
            while ((n = this.cursor) < this.length && (c = this.chars[n]) != '=' && c == ' ') {
                this.cursor = n + 1;
            }
            if (this.chars[this.cursor] != '=' || this.cursor == this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
        }
        // Steps past '=' and skips the spaces after it, so cursor ends on the first character of
        // the value.
        this.cursor = n = this.cursor + 1;
        while (n < this.length && this.chars[n] == ' ') {
            this.cursor = n + 1;
            n = this.cursor;
        }
        // Strip an "OID." prefix from the attribute type
        if (this.keyEnd - this.keyStart > 4 && this.chars[this.keyStart + 3] == '.' && (this.chars[this.keyStart] == 'O' || this.chars[this.keyStart] == 'o') && (this.chars[this.keyStart + 1] == 'I' || this.chars[this.keyStart + 1] == 'i') && (this.chars[this.keyStart + 2] == 'D' || this.chars[this.keyStart + 2] == 'd')) {
            this.keyStart += 4;
        }
        return new String(this.chars, this.keyStart, this.keyEnd - this.keyStart);
    }
}
