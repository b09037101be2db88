/*
 * Lookup tables from enum ordinal to case number 1 to 3 for ProtoJavaType and FieldCollectionKind.
 * Each table is sized by its enum's values(), so slots for unlisted constants stay 0. Each store
 * catches NoSuchFieldError, so a constant absent at runtime leaves its slot 0 instead of failing
 * class initialization.
 */
package unnamed;

public abstract class EnumSwitchMaps {
  public static final int[] $SwitchMap$unnamed$ProtoJavaType = new int[ProtoJavaType.values().length];
  public static final int[] $SwitchMap$unnamed$FieldCollectionKind;

  static {
    try {
      $SwitchMap$unnamed$ProtoJavaType[ProtoJavaType.BYTE_STRING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ProtoJavaType[ProtoJavaType.MESSAGE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$ProtoJavaType[ProtoJavaType.STRING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$FieldCollectionKind = new int[FieldCollectionKind.values().length];
    try {
      $SwitchMap$unnamed$FieldCollectionKind[FieldCollectionKind.MAP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldCollectionKind[FieldCollectionKind.VECTOR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$FieldCollectionKind[FieldCollectionKind.SCALAR.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
