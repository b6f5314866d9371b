/*
 * Renders the url, data or extras its Intent carries, like BaseTargetActivity.
 */
package com.ixromex.multiserviceoperator.activity.chat;

import com.ixromex.multiserviceoperator.activity.BaseTargetActivity;

public class ChatActivity extends BaseTargetActivity {
}
