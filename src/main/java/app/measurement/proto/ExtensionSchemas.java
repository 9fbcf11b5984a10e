/*
 * Holds two shared schemas: a lite one built directly, and a full one loaded by reflection that is
 * left null when it cannot be created.
 */
package app.measurement.proto;

public final class ExtensionSchemas {
    public static final ExtensionSchema<?> LITE_SCHEMA = new LiteExtensionSchema();
    public static final ExtensionSchema<?> FULL_SCHEMA;

    static {
        ExtensionSchema<?> schema = null;
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            schema = (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // The full schema is optional
        }
        // Assigned once, after the try, so the final field is definitely set on both paths.
        FULL_SCHEMA = schema;
    }
}
