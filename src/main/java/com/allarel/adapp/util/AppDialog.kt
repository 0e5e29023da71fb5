/*
 * Builds and shows the app's one dialog layout in three forms: a one-button notice, a
 * cancel-and-confirm prompt, and the same prompt with a danger-styled confirm button. All three
 * public calls go through the private show. It inflates the layout and fills in the icon, title
 * and message. Whether a confirm callback was given decides if the cancel button stays. The window
 * is sized after the dialog is shown. Each call creates a new Dialog, and nothing is kept between
 * calls.
 */
package com.allarel.adapp.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.allarel.adapp.R

/**
 * 应用统一弹窗（布局 dialog_app）：提示、确认与危险操作确认。
 */
object AppDialog {

    /** 单按钮提示：图标（0 为不显示）、标题、全文，按钮只关闭弹窗。 */
    fun alert(context: Context, title: String, message: String, @DrawableRes iconRes: Int = 0) {
        // No callback is passed, so show removes the cancel button, and the shared confirm label
        // only dismisses.
        show(context, title, message, iconRes, context.getString(R.string.confirm), R.drawable.bg_btn_primary, null)
    }

    /** 取消 + 确认；确认关闭弹窗后执行 [onConfirm]。 */
    fun confirm(context: Context, title: String, message: String, confirmLabel: String, onConfirm: () -> Unit) {
        // An icon of 0 skips the icon step in show, so the icon view keeps whatever visibility the
        // layout gives it.
        show(context, title, message, 0, confirmLabel, R.drawable.bg_btn_primary, onConfirm)
    }

    /** 同 [confirm]，确认按钮为危险样式。 */
    fun confirmDanger(context: Context, title: String, message: String, dangerLabel: String, onConfirm: () -> Unit) {
        show(context, title, message, 0, dangerLabel, R.drawable.bg_btn_danger, onConfirm)
    }

    /** [onConfirm] 为 null 时只有一个按钮。 */
    private fun show(
        context: Context,
        title: String,
        message: String,
        @DrawableRes iconRes: Int,
        positiveLabel: String,
        @DrawableRes positiveBackground: Int,
        onConfirm: (() -> Unit)?,
    ) {
        // A fresh Dialog on every call; nothing here holds on to it after show returns.
        val dialog = Dialog(context)
        // This must run before setContentView, because window features are fixed once content is
        // set. It drops the platform title bar, so the layout's own title view is the heading.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout is inflated with no parent, so the root's XML width and height are not
        // applied; the window size is set explicitly after show instead.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_app, null)
        dialog.setContentView(view)

        val icon = view.findViewById<ImageView>(R.id.ivDialogIcon)
        // 0 means no icon, so the view is left untouched.
        if (iconRes != 0) {
            icon.setImageResource(iconRes)
            icon.visibility = View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tvDialogTitle).text = title
        view.findViewById<TextView>(R.id.tvDialogMessage).text = message

        val negative = view.findViewById<TextView>(R.id.btnDialogNegative)
        // A null callback is the single-button signal: GONE takes the cancel button out of the
        // layout, rather than leaving an empty gap.
        if (onConfirm == null) negative.visibility = View.GONE
        else negative.setOnClickListener { dialog.dismiss() }
        view.findViewById<TextView>(R.id.btnDialogPositive).apply {
            text = positiveLabel
            setBackgroundResource(positiveBackground)
            // The dialog is dismissed first and then the callback runs. In alert mode the callback
            // is null, so the click only dismisses.
            setOnClickListener {
                dialog.dismiss()
                onConfirm?.invoke()
            }
        }

        // Background and size are applied after show, so they act on the window as the dialog has
        // set it up.
        dialog.show()
        dialog.window?.apply {
            // A transparent window background leaves only the inflated layout drawn, without the
            // default dialog background behind it.
            setBackgroundDrawableResource(android.R.color.transparent)
            // Width is 85% of the screen's pixel width, e.g. 1080 px gives 918. Height follows the
            // content.
            setLayout(
                (context.resources.displayMetrics.widthPixels * 0.85f).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
