// Stand-in for the layout that app/tasks/DispatchTask wraps an ad's view in.
package v4

import android.content.Context
import android.widget.RelativeLayout

class h_2(context: Context) : RelativeLayout(context)
