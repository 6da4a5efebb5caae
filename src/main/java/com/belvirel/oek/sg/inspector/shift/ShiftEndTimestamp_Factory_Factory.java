/*
 * Dagger factory for ShiftEndTimestamp.Factory: the factory itself is a single shared INSTANCE,
 * while each get() or newInstance() call builds a fresh object.
 */
package com.belvirel.oek.sg.inspector.shift;

import dagger.internal.Factory;

public final class ShiftEndTimestamp_Factory_Factory implements Factory {
   public static final ShiftEndTimestamp_Factory_Factory INSTANCE = new ShiftEndTimestamp_Factory_Factory();

   @Override
   public ShiftEndTimestamp.Factory get() {
      return newInstance();
   }

   public static final ShiftEndTimestamp_Factory_Factory create() {
      return INSTANCE;
   }

   public static final ShiftEndTimestamp.Factory newInstance() {
      return new ShiftEndTimestamp.Factory();
   }
}
