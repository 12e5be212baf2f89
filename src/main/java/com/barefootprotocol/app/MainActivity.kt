/*
 * Creates the view-model and root content, shows the content, and sends pairing links from the
 * launching or any later intent to the view-model. Each resume and each permission or activity
 * result has the root content read the platform's state again.
 */
package com.barefootprotocol.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import unnamed.AppContent
import unnamed.TaskViewModel
import unnamed.UiComposer

/** The launcher: makes the view-model and the root content, shows it, and hands on pairing links and the platform's answers. */
class MainActivity : Activity() {
    private lateinit var vm: TaskViewModel
    private lateinit var root: AppContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = TaskViewModel(application as BarefootSyncApp)
        root = AppContent(this, vm)
        UiComposer.show(this, root)
        val link = intent.data
        // A launch that carries a link pairs from it; any other launch syncs at once.
        if (link != null) vm.pairFromLink(link) else vm.syncNow(true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let(vm::pairFromLink)
    }

    override fun onResume() {
        super.onResume()
        root.refresh()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) = root.refresh()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = root.refresh()
}
