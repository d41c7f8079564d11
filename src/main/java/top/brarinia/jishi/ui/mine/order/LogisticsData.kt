package top.brarinia.jishi.ui.mine.order

import top.brarinia.jishi.entry.result.Logistics

/**
 * A trace record of LogisticsListActivity's list: the kuaidi100 record the adapter shows.
 */
typealias LogisticsData = Logistics
