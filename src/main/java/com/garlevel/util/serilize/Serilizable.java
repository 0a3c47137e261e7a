package com.garlevel.util.serilize;

/**
 * Marks an object that a Serilize subclass can create from its class id (getClassObject).
 */
public interface Serilizable {
}
