/*
 * Supplies fixed composable content for the photo-edit screen: four blocks that draw nothing, a
 * button label, an undo icon and a horizontally flipped undo icon. Each block is built once, when
 * the class loads, as a static composable lambda. Callers reach them through the public getters
 * rather than creating new lambdas on each recomposition. Every block first asks the composer
 * whether it may skip, and reuses its earlier output when it can.
 */
package com.belvirel.oek.sg.inspector.photoedit;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.belvirel.oek.sg.inspector.R$drawable;

import group.infotech.mp.design.ui.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stateless holder: the only state is the static lambda fields, which are set once at class
 * initialisation and never reassigned here.
 */
public final class ComposableSingletons$PhotoEditUiKt {
   public static final ComposableSingletons$PhotoEditUiKt INSTANCE = new ComposableSingletons$PhotoEditUiKt();
   /**
    * The integer passed to composableLambdaInstance is the lambda's group key and matches the
    * number in the field name; the body is a method reference to the static method with the same
    * number.
    */
   public static Function2 lambda$485381286 = ComposableLambdaKt.composableLambdaInstance(485381286, false, (Function2) (composer, changed) -> lambda_485381286$lambda$0((Composer) composer, (Integer) changed));
   public static Function2 _lambda$_2015459323 = ComposableLambdaKt.composableLambdaInstance(-2015459323, false, (Function2) (composer, changed) -> lambda__2015459323$lambda$0((Composer) composer, (Integer) changed));
   public static Function2 _lambda$_1320013394 = ComposableLambdaKt.composableLambdaInstance(-1320013394, false, (Function2) (composer, changed) -> lambda__1320013394$lambda$0((Composer) composer, (Integer) changed));
   public static Function2 lambda$1097153421 = ComposableLambdaKt.composableLambdaInstance(1097153421, false, (Function2) (composer, changed) -> lambda_1097153421$lambda$0((Composer) composer, (Integer) changed));
   /**
    * This block receives a RowScope, so it takes three arguments, fits a Button's content slot,
    * and uses a different skip mask from the others.
    */
   public static Function3 lambda$829596121 = ComposableLambdaKt.composableLambdaInstance(829596121, false, (Function3) (scope, composer, changed) -> lambda_829596121$lambda$0((RowScope) scope, (Composer) composer, (Integer) changed));
   public static Function2 _lambda$_1729426539 = ComposableLambdaKt.composableLambdaInstance(-1729426539, false, (Function2) (composer, changed) -> lambda__1729426539$lambda$0((Composer) composer, (Integer) changed));
   public static Function2 _lambda$_1856714420 = ComposableLambdaKt.composableLambdaInstance(-1856714420, false, (Function2) (composer, changed) -> lambda__1856714420$lambda$0((Composer) composer, (Integer) changed));

   /**
    * Emits nothing: when the composer does not skip, the body does no work and returns Unit; the
    * same holds for the next three blocks.
    */
   public static final Unit lambda_485381286$lambda$0(Composer composer, int changed) {
      // With no parameters, only the low two bits of changed matter; for example, changed = 2
      // passes false and lets the composer skip, while changed = 0 forces execution.
      if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public static final Unit lambda__2015459323$lambda$0(Composer composer, int changed) {
      if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public static final Unit lambda__1320013394$lambda$0(Composer composer, int changed) {
      if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public static final Unit lambda_1097153421$lambda$0(Composer composer, int changed) {
      if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public static final Unit lambda_829596121$lambda$0(RowScope $this$Button, Composer composer, int changed) {
      // Because of the RowScope argument, the mask widens to 17 and the skip value becomes 16; for
      // example, changed = 16 gives 16 & 17 = 16, so skipping is allowed.
      if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         composer.skipToGroupEnd();
      } else {
         // Draws the fixed label as a Text with every styling argument left at its default.
         TextKt.Text__4IGK_g("СОХРАНИТЬ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
      }

      return Unit.INSTANCE;
   }

   public static final Unit lambda__1729426539$lambda$0(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // The painter is loaded from the undo drawable through the composer, so it is remembered
         // across recompositions of this group.
         Painter painter = PainterResources_androidKt.painterResource(R$drawable.undo, composer, 0);
         // Passes null in the modifier position and null content description, so the icon is drawn
         // with no decoration.
         IconKt.Icon_FNF3uiM(painter, null, 0L, composer, Painter.$stable, 6);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public static final Unit lambda__1856714420$lambda$0(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         Painter painter = PainterResources_androidKt.painterResource(R$drawable.undo, composer, 0);
         // The undo icon mirrored horizontally
         Modifier mirrored = ScaleKt.scale(Modifier.Companion_2, -1.0F, 1.0F);
         // Same painter as the plain undo block; only the modifier and the final flag argument (4
         // instead of 6) differ.
         IconKt.Icon_FNF3uiM(painter, mirrored, 0L, composer, Painter.$stable, 4);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Each getter returns its matching static field unchanged, so every call gives back the same
    * lambda instance.
    */
   public final Function2 getLambda$_1320013394$sg_inspector_ui_debug() {
      return _lambda$_1320013394;
   }

   public final Function2 getLambda$_1729426539$sg_inspector_ui_debug() {
      return _lambda$_1729426539;
   }

   public final Function2 getLambda$_1856714420$sg_inspector_ui_debug() {
      return _lambda$_1856714420;
   }

   public final Function2 getLambda$_2015459323$sg_inspector_ui_debug() {
      return _lambda$_2015459323;
   }

   public final Function2 getLambda$1097153421$sg_inspector_ui_debug() {
      return lambda$1097153421;
   }

   public final Function2 getLambda$485381286$sg_inspector_ui_debug() {
      return lambda$485381286;
   }

   public final Function3 getLambda$829596121$sg_inspector_ui_debug() {
      return lambda$829596121;
   }
}
