/*
 * Mutable value holder for one zip entry: its name, size, compression method, partial and
 * end-of-archive flags, and header bytes. Equality, hashing and the text form all cover these six
 * fields.
 */
package oblanex;

import java.util.Arrays;

import app.util.StringHelper;

public final class ZipEntryInfo {
    public String name;
    public long size;
    public int compressionMethod;
    public boolean isPartial;
    public boolean isEndOfArchive;
    public byte[] headerBytes;
    /**
     * A name ending in a slash marks a directory. For example, assets/ is one, and a null name
     * never is.
     */
    public final boolean isDirectory(){
        if (name == null){
            return false;
        }
        return name.endsWith("/");
    }
    public final boolean isStored(){
        // Compression method 0 is the zip stored method, meaning the data is not compressed.
        return compressionMethod == 0;
    }

    @Override
    public boolean equals(Object o){
        if (o == this){
            return true;
        }
        if (!(o instanceof ZipEntryInfo)){
            return false;
        }
        ZipEntryInfo other = (ZipEntryInfo)o;
        String name = this.name;
        // Names are compared null-safely and headerBytes by content through Arrays.equals. Two
        // entries holding equal but separate arrays therefore count as equal.
        if (name == null ? other.name == null : name.equals(other.name)){
            if (this.size == other.size && this.compressionMethod  == other.compressionMethod &&
                this.isPartial == other.isPartial && this.isEndOfArchive == other.isEndOfArchive && Arrays.equals(this.headerBytes, other.headerBytes)){
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode(){
        int hashCode = name == null ? 0 : name.hashCode();
        long length = size;
        // Each field is XOR-ed in and the running value is multiplied by 1000003. Size is folded
        // to an int by XOR-ing its high and low halves, so size 5 contributes 5. Booleans
        // contribute 1231 or 1237, the same values Boolean.hashCode uses.
        int hashCode2 = ((((((hashCode ^ 1000003) * 1000003) ^ (int) (length ^ (length >>> 32))) * 1000003 ^ this.compressionMethod) * 1000003 ^ (isPartial ? 1231 : 1237)) * 1000003) ^ (isEndOfArchive ? 1231 : 1237);
        return Arrays.hashCode(headerBytes) ^ (hashCode2 * 1000003);

    }

    @Override
    public String toString(){
        final String name = this.name;
        final long size = this.size;
        final int compressionMethod = this.compressionMethod;
        final boolean isPartial = this.isPartial;
        final boolean isEndOfArchive = this.isEndOfArchive;
        final String arrays = Arrays.toString(this.headerBytes);
        // The capacity is only an estimate, from the two string lengths plus 126. StringBuilder
        // grows if the text runs longer.
        final StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 126 + String.valueOf(arrays).length());
        sb.append("ZipEntry{name=");
        sb.append(name);
        sb.append(", size=");
        sb.append(size);
        sb.append(", compressionMethod=");
        sb.append(compressionMethod);
        sb.append(", isPartial=");
        sb.append(isPartial);
        sb.append(", isEndOfArchive=");
        sb.append(isEndOfArchive);
        return StringHelper.build(sb, ", headerBytes=", arrays, "}");
    }
    public ZipEntryInfo(){

    }
    public ZipEntryInfo(String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive, byte[] headerBytes){
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

}
