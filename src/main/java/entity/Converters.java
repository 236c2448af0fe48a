/*
 * Maps edition states to and from their enum constant names; an unknown name throws
 * IllegalArgumentException.
 */
package entity;

import constant.Enums;

public class Converters {
    public static Enums.EditionStateEnum fromStringToEnum(String editionState){
        return Enums.EditionStateEnum.valueOf(editionState);
    }

    public static String fromEnumToString(Enums.EditionStateEnum editionState){
        return editionState.name();
    }
}
