/*
 * Drives the defect screens end to end: each test logs in through inspector, walks from the shift
 * to a street part and usually to its lamp, acts on the Compose screen by its texts, and checks
 * the outcome. Saving flows are checked with sent. It runs the queued RequestWorker first, then
 * requires both the server's logged POST line and a matching local row, because the request goes
 * out only once that work runs.
 */
package com.belvirel.oek.sg.inspector

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A lamp, a defect's detail, a new defect, a defect's edit, the quick and the mass defect, the call to the dispatcher, reached from the shift through a street part and its lamp. */
@RunWith(RobolectricTestRunner::class)
class DefectJobsTest {

    /**
     * Every lamp-level test starts here. open first waits for the text and then for the screen
     * code, so a street part or lamp missing from the seeded data fails here with the screen's
     * texts.
     */
    private fun Inspector.lamp() {
        open("ул. Ленина", "DayPlannedStreetPartDetail")
        open("1002", "DayStreetPartLoDetail")
    }

    @Test
    fun `a lamp shows its attributes and defects, and its FAB opens a new defect`() = inspector {
        lamp()
        // shows waits until every listed text is among the screen's texts at once, not one after
        // another.
        shows("9001", "Светильник 1", "у. 5001")
        // the split FAB "create defect", its text shown only in the multi mode
        click("")
        // Only the router's screen code is checked here. The form's content is checked by the
        // new-defect test.
        await("opens DefectCreate") { router.currentScreenCode() == "DefectCreate" }
    }

    @Test
    fun `a defect's detail shows it and confirming it is saved and sent`() = inspector {
        lamp()
        open("9001", "DayDefectDetail")
        shows("Не горит")
        click("Подтвердить")
        // The row query pins status CONFIRMED, so the test passes only if the local save happened
        // as well as the POST.
        sent("SELECT id FROM defect WHERE id = 9001 AND status = 'CONFIRMED'", "POST /mp-backend/objects/defect")
    }

    @Test
    fun `a new defect with its lamps and comment is sent and the form closes`() = inspector {
        lamp()
        click("")
        await("opens DefectCreate") { router.currentScreenCode() == "DefectCreate" }
        // The form must already name the lamp it was opened from.
        shows("Создание дефекта", "Светильник 1", "Количество светильников")
        enterText("Комментарий", "Разбит плафон")
        shows("Разбит плафон")
        click("СОХРАНИТЬ")
        // The form must close back to the lamp before the queued request is run.
        await("back on the lamp") { router.currentScreenCode() == "DayStreetPartLoDetail" }
        // The query pins lamps = 2 even though the test never enters a count, so a change in how
        // the form fills that count breaks this test.
        sent("SELECT id FROM defect WHERE comment = 'Разбит плафон' AND lamps = 2", "POST /mp-backend/objects/defect")
    }

    @Test
    fun `a defect's edit saves its new comment and sends it`() = inspector {
        lamp()
        open("ИЗМЕНИТЬ", "DefectUpdate")
        shows("Дефект 9001")
        // The field is addressed by the text it shows, so changing that hint breaks the lookup.
        enterText("Максимум 255 символов", "Плафон треснул")
        shows("Плафон треснул")
        click("СОХРАНИТЬ")
        sent("SELECT id FROM defect WHERE id = 9001 AND comment = 'Плафон треснул'", "POST /mp-backend/objects/defect")
    }

    @Test
    fun `a lamp's quick defect is saved`() = inspector {
        lamp()
        open("БЫСТРЫЙ ДЕФЕКТ", "QuickDefect")
        shows("Быстрый дефект для \"Светильник\"")
        click("СОХРАНИТЬ")
        // Only the local quick_defect row is awaited; no server request is checked for the quick
        // defect.
        await("saved") { rows("SELECT loCode FROM quick_defect WHERE loCode = 1002").isNotEmpty() }
    }

    @Test
    fun `a mass defect sends the defect types newly checked for the street part`() = inspector {
        // The mass defect is reached from the street part itself, not from a lamp.
        open("ул. Ленина", "DayPlannedStreetPartDetail")
        open("МАССОВЫЙ ДЕФЕКТ", "MassDefect")
        shows("Наклон опоры", "Открыт шкаф")
        click("Открыт шкаф")
        click("Внесение отклонений")
        await("back on the street part") { router.currentScreenCode() == "DayPlannedStreetPartDetail" }
        // The row must carry the street part's 5001 and the checked type's short code and
        // component, so only the newly ticked type is matched.
        sent("SELECT id FROM defect WHERE inventoryNumber = 5001 AND shortCode = 'ОШ' AND lo_component = 'door'", "POST /mp-backend/objects/defect")
    }

    @Test
    fun `a report of the call to the dispatcher saves the dispatcher's name on the defect and sends it`() = inspector {
        lamp()
        open("9001", "DayDefectDetail")
        // run parses this JSON with the app's FunctionCreator and executes it asynchronously on
        // the current screen container, so the screen change must be awaited.
        run("""{"type": "goto-screen", "screen": "DdyNotify", "defectNumber": "id", "shiftType": "shiftType"}""")
        await("opens DdyNotify") { router.currentScreenCode() == "DdyNotify" }
        shows("Отчёт о звонке диспетчеру", "Не горит")
        enterText("ФИО", "Петров П. П.")
        shows("Петров П. П.")
        click("СООБЩИТЬ ДДУ")
        sent("SELECT id FROM defect WHERE id = 9001 AND dispatcherFio = 'Петров П. П.'", "POST /mp-backend/objects/defect")
    }
}
