/*
 * Keeps shared composable lambdas for the shift screen, each stored once in an object field so UI
 * code can refer to a single instance. Some fields draw text, a tab title, list item rows or shift
 * details. Two private fields serve only as content for the button lambdas next to them. Several
 * fields draw nothing.
 */
package com.belvirel.oek.sg.inspector.shift

import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import com.belvirel.oek.sg.inspector.defect.DefectItemUi
import com.belvirel.oek.sg.inspector.streetpart.PlannedStreetPartItemUi
import com.belvirel.oek.sg.inspector.tab.TabTitle
import group.infotech.mp.design.ui.Icon

internal object ComposableSingletonsShiftUiKt {
  internal var lambda_817286999: @Composable () -> Unit = {
  }

  /**
   * This is the label content and is private because only the extended button below uses it.
   */
  private var lambda_1579042904: @Composable () -> Unit = {
    Text("Выполнить")
  }

  internal var lambda_1577390140: @Composable () -> Unit = {
    ExtendedFloatingActionButton(lambda_1579042904, onClick = {
    }
    )
  }

  internal var lambda_1267226193: @Composable () -> Unit = {
  }

  internal var lambda_2004856934: @Composable () -> Unit = {
    ShiftDetails()
  }

  internal var lambda_1793688082: @Composable () -> Unit = {
    PlannedStreetPartItemUi()
  }

  internal var lambda_1088879268: @Composable () -> Unit = {
    DefectItemUi()
  }

  internal var lambda_1434359042: @Composable () -> Unit = {
    Text("НАЧАТЬ")
  }

  internal var lambda_965245520: @Composable () -> Unit = {
    TabTitle("Инфо")
  }

  internal var lambda_588034808: @Composable () -> Unit = {
  }

  internal var lambda_294421495: @Composable () -> Unit = {
  }

  internal var lambda_817268367: @Composable () -> Unit = {
  }

  /**
   * This icon content is used only by the icon button lambda below.
   */
  private var lambda_1013491593: @Composable () -> Unit = {
    Icon(Icons.Default.Refresh)
  }

  internal var lambda_589577563: @Composable () -> Unit = {
    IconButton(onClick = {
    },
        content = lambda_1013491593)
  }
}
