package immortality.cultivation;

import java.util.Locale;

import net.minecraft.class_2561;

/**
 * The qi type a cultivator focuses on; NONE is no focus. Saved by ordinal.
 */
public enum QiFocus {
    NONE(null),
    SPIRIT(QiType.SPIRIT),
    FIRE(QiType.FIRE),
    WATER(QiType.WATER),
    EARTH(QiType.EARTH),
    DEMONIC(QiType.DEMONIC);

    private final QiType qiType;

    QiFocus(QiType qiType) {
        this.qiType = qiType;
    }

    public QiType qiType() {
        return this.qiType;
    }

    public String id() {
        return this.name().toLowerCase(Locale.ROOT);
    }

    public class_2561 displayName() {
        return class_2561.method_43471("focus.immortality." + this.id());
    }

    /**
     * Case-insensitive; an unknown id gives NONE.
     */
    public static QiFocus byId(String id) {
        for (QiFocus focus : values()) {
            if (focus.name().equalsIgnoreCase(id)) {
                return focus;
            }
        }
        return NONE;
    }
}
