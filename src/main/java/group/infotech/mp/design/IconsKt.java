/*
 * Maps an icon name to one of a fixed set of filled Material Design icons from the Compose icon
 * library. The name is first screened by its first character and then dispatched on its string
 * hash code, with each case returning its icon from Icons.Filled. An empty name, a name not
 * starting with an uppercase Latin letter, or a hash outside the listed cases yields null, so
 * callers must handle a missing icon.
 */
package group.infotech.mp.design;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.KeyboardArrowRightKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.SendKt;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.material.icons.filled.ThumbUpKt;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.ui.graphics.vector.ImageVector;


public abstract class IconsKt {
    public static final ImageVector materialIconByName(String name) {
        // An empty name skips the lookup and returns null; testing the length first keeps
        // charAt(0) from throwing. A null name is not accepted, because length() is called on it.
        if (name.length() != 0) {
            // The range test below uses '[', the character right after 'Z', so it admits 'A'
            // through 'Z' only; a name such as add fails it and returns null.
            char first = name.charAt(0);
            // only names starting with an uppercase Latin letter are looked up
            if ('A' <= first && first < '[') {

                // icons are matched by the hash code of their name
                switch (name.hashCode()) {

                    // Each case returns its icon from the Icons.Filled receiver; there is no
                    // default branch, so a hash that matches no case falls out of the switch.
                    case 65665:
                        return AddKt.getAdd(Icons.Filled.INSTANCE);
                    case 65074408:
                        return CheckKt.getCheck(Icons.Filled.INSTANCE);
                    case 65193517:
                        return ClearKt.getClear(Icons.Filled.INSTANCE);
                    case 98695445:
                        return PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                    case 2092670:
                        return CallKt.getCall(Icons.Filled.INSTANCE);
                    case 2155050:
                        return EditKt.getEdit(Icons.Filled.INSTANCE);
                    case 2283726:
                        return InfoKt.getInfo(Icons.Filled.INSTANCE);
                    case 2573224:
                        return SendKt.getSend(Icons.Filled.INSTANCE);
                    case 2587250:
                        return StarKt.getStar(Icons.Filled.INSTANCE);
                    case 79847359:
                        return ShareKt.getShare(Icons.Filled.INSTANCE);
                    case 329725681:
                        return ThumbUpKt.getThumbUp(Icons.Filled.INSTANCE);
                    case 1115434428:
                        return FavoriteKt.getFavorite(Icons.Filled.INSTANCE);
                    case 1643254522:
                        return KeyboardArrowRightKt.getKeyboardArrowRight(Icons.Filled.INSTANCE);
                    case 2043376075:
                        return DeleteKt.getDelete(Icons.Filled.INSTANCE);
                    case -1822469688:
                        return SearchKt.getSearch(Icons.Filled.INSTANCE);
                    case -1505867908:
                        return WarningKt.getWarning(Icons.Filled.INSTANCE);
                    case -1544869189:
                        return RefreshKt.getRefresh(Icons.Filled.INSTANCE);
                }
            }
        }

        // Reached for every name that fails a check above or matches no case.
        return null;
    }
}
