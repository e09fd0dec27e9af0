/*
 * Keeps a cell's content in two layers, server data and a client-first override, and chains cells
 * together through next and prev. getData prefers the override, and a non-client setData call
 * clears it.
 */
package com.zoho.sheet.android.data.workbook.sheet.data

class Cell : Node()  {

    var repeat = 0
    private var data: CellContent? = null
    private var clientFirstData: CellContent? = null
    override var next: Node? = null
    override var prev: Node? = null

    // Client-side data, when present, takes precedence over the server data
    fun getData(): CellContent? {
        return clientFirstData ?: data
    }

    /**
     * A server write never stores null: setData(null) only drops the override, so getData then
     * falls back to the earlier server data.
     */
    fun setData(data: CellContent?,isClientFirst : Boolean = false) {

        if (isClientFirst){
            this.clientFirstData = data
        }else{
            if (data!=null){
                this.data = data
            }
            this.clientFirstData = null
        }

    }

    fun hasClientFirstData() : Boolean{
        clientFirstData?.let {
            return true
        }?:run{
            return false
        }
    }

    /**
     * Unlinks the node and clears both content layers, but leaves repeat unchanged.
     */
    override fun reset() {
        this.next = null
        this.prev = null
        this.data = null
        this.clientFirstData = null
    }

    fun cloneData(other: Cell) {
        this.clientFirstData  = other.clientFirstData
        this.data  = other.data
    }

}
