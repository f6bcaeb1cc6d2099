package typeface

import drataren.VariantHolder

// Font callback for SDK 26 and above; it answers through the holder.
class ApiTypefaceCallback(val holder: VariantHolder)
