package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

interface ViewLongClickListener extends View.OnLongClickListener {
}
