/*
 * search builds a two-step chain in which a search over the StreetPartSearch query stores the
 * picked row under part, and a snack shows part afterwards. The test runs it once as a full
 * screen, typing a filter and confirming the pick, and once as a dialog, where one click picks the
 * row. Each time it checks that the snack shows the picked row's text.
 */
package group.infotech.mp.functions.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.belvirel.oek.sg.inspector.click
import com.belvirel.oek.sg.inspector.inspector
import com.belvirel.oek.sg.inspector.nodes
import com.belvirel.oek.sg.inspector.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search function picks a row of a query, on a screen of its own or in a dialog. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    /**
     * appearance is pasted in unquoted beyond the JSON string, so only plain words such as screen
     * or dialog fit.
     */
    private fun search(appearance: String) = """[{"type": "search", "appearance": "$appearance", "query": "StreetPartSearch",
        "key": "part", "item": {"id": "contains_text", "text": "streetName"}, "labels": {"title": ["const", "Выбор участка"]}},
        {"type": "snack", "text": "part"}]"""

    @Test
    fun `the search screen filters the rows by the text typed and hands the picked one on, as the dialog does`() = inspector {
        run(search("screen"))
        shows("Выбор участка", "пр. Мира")
        // The last node with a SetText action is taken as the search field, and its action types
        // the filter.
        nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Мира"))
        await("the filtered rows") { texts().count { it == "ул. Ленина" } == 1 } // the shift's own row stays
        click("пр. Мира")
        // On the search screen a click only selects the row; the pick goes on after the save
        // button.
        shows("СОХРАНИТЬ")
        click("СОХРАНИТЬ")
        // The snack shows the picked row's full text, and the title is gone, so the search screen
        // closed.
        await("the picked part") { "пр. Мира д. 2–20" in texts() && "Выбор участка" !in texts() }

        run(search("dialog"))
        shows("Выбор участка")
        // In the dialog one click picks the row, with no save step.
        click("ул. Ленина")
        await("the picked part in the dialog") { "ул. Ленина д. 1–15" in texts() }
    }
}
