/*
 * Covers discrepancies of a lamp. One test picks a lamp by a long press in the street part,
 * creates a discrepancy for it, and checks it is both sent and stored. The other opens a
 * discrepancy's detail directly by running a goto-screen function. Both tests reach nodes through
 * Compose semantics actions where a plain text click does not fit.
 */
package com.belvirel.oek.sg.inspector

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A discrepancy of a lamp, created from its street part, and a discrepancy's detail. */
@RunWith(RobolectricTestRunner::class)
class DiscrepancyJobsTest {

    @Test
    fun `a new discrepancy of the lamp picked in the street part is sent with its description`() = inspector {
        open("ул. Ленина", "DayPlannedStreetPartDetail")
        // The lamp's row must be shown before its long-press action is looked up.
        shows("1002")
        // a long press on the lamp's row picks it
        nodes().last { it.config.getOrNull(SemanticsActions.OnLongClick) != null && "1002" in texts(it) }
            .config[SemanticsActions.OnLongClick].action!!()
        open("НЕСООТВЕТСТВИЕ", "DiscrepancyCreate")
        shows("Объект №1002 / Создание несоответствия")
        // single fails unless the form holds exactly one text field, so adding a field means
        // changing this lookup.
        nodes().single { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Опора не на месте"))
        shows("Опора не на месте")
        click("СОХРАНИТЬ")
        await("back on the street part") { router.currentScreenCode() == "DayPlannedStreetPartDetail" }
        sent("SELECT id FROM discrepancy WHERE loCode = 1002 AND description = 'Опора не на месте'", "POST /mp-backend/objects/discrepancy")
    }

    @Test
    fun `a discrepancy's detail shows its number and description`() = inspector {
        open("пр. Мира", "DayPlannedStreetPartDetail")
        // The ["const", 1004] form passes the literal lamp code, while shiftType is passed by
        // name.
        run("""{"type": "goto-screen", "screen": "DiscrepancyDetail", "loCode": ["const", 1004], "shiftType": "shiftType"}""")
        await("opens DiscrepancyDetail") { router.currentScreenCode() == "DiscrepancyDetail" }
        // Number and description come from the stored discrepancy of object 1004, not from
        // anything this test created.
        shows("Объект 1004 / Несоответствие №8001", "Шкаф не на своём месте")
    }
}
