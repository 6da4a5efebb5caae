package group.infotech.mp.expression.conventions;

public abstract class Number_conventionsKt {
    public static final double valueToJsNumber(java.lang.Object value) {
        if (value instanceof java.lang.Double) {
            return ((java.lang.Number) value).doubleValue();
        }
        if (value instanceof java.lang.Long) {
            return ((java.lang.Number) value).longValue();
        }
        if (value instanceof java.lang.String) {
            return java.lang.Double.parseDouble((java.lang.String) value);
        }
        if (!(value instanceof java.lang.Integer)) {
            throw new IllegalArgumentException("value cannot be converted to number: " + value);
        }
        return ((java.lang.Number) value).intValue();
    }
}
