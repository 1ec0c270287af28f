package com.dorroren.sathd.ui.html

/** An item of the time machine list; item_time_machine shows its time. */
class TimeMachineBean(val time: String)
