package com.drasarel.completemindfulness.datalayer;

/**
 * Holds no members; nothing references it.
 */
public class StoreListActivity {
}
