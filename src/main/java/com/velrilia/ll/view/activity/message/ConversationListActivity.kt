/*
 * Hosts the conversation list fragment in its own layout. onCreate inflates the layout and then
 * puts a new ConversationListFragment into the container view.
 */
package com.velrilia.ll.view.activity.message

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import io.rong.callkit.R
import io.rong.imkit.conversationlist.ConversationListFragment

import org.apache.log4j.Logger

/**
 * 融云会话列表
 */
class ConversationListActivity : AppCompatActivity() {
    companion object {
        private val logger = Logger.getLogger(ConversationListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation_list)
        val mFragment = ConversationListFragment()
        val mFragmentManager = supportFragmentManager
        val mFragmentTransaction = mFragmentManager.beginTransaction()
        // replace runs on every onCreate, so after recreation any restored fragment in the
        // container is swapped for a fresh instance.
        mFragmentTransaction.replace(R.id.container, mFragment)
        mFragmentTransaction.commit()
    }
}
