package webmessage

import messaging.BoundaryMessagePort

// A web message: string data or an array buffer, with the ports transferred along with it.
class WebMessageData private constructor(
    val data: String?,
    val arrayBuffer: ByteArray?,
    val ports: Array<BoundaryMessagePort?>,
) {
    constructor(data: String?, ports: Array<BoundaryMessagePort?>) : this(data, null, ports)

    constructor(data: ByteArray, ports: Array<BoundaryMessagePort?>) : this(null, data, ports)
}
