// Stand-in for the POS backend and its socket.io device gateway, which can't be had here.
// It serves every endpoint PosApiService names under /v1/, keeps its state in memory from seed.json,
// and sends each change to connected devices as a `domain_event`. It listens on 127.0.0.1 only.
// Also: POST /v1/customer/arrivals (the guest's side reports an arrival), and for tests GET /v1/transactions,
// GET /v1/customer/bookings and POST /v1/_reset.
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');
const { Server } = require('socket.io');

const HOST = '127.0.0.1';
const PORT = Number(process.env.PORT || 4000);
const API_KEY = process.env.POS_API_KEY || 'default_api_key';
const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));

let state;

function reset() {
  state = {
    tables: seed.tables.map((t) => ({
      ...t,
      assignedServerId: null,
      assignedServerName: null,
      booking: null,
      statusChangedAt: null,
      expectedTurnMinutes: 45,
      arrived: false,
    })),
    bookings: [],
    arrivals: [],
    deliveries: [],
    transactions: [],
    devices: [],
    events: [],
    nextId: 1,
  };
}

const now = () => new Date().toISOString();
const findTable = (id) => state.tables.find((t) => t.id === id);

function emit(event) {
  io.emit('domain_event', event);
}

function recordEvent(source, event) {
  const entry = { id: state.nextId++, createdAt: now(), source, event };
  state.events.push(entry);
  return entry;
}

function setStatus(table, status) {
  table.status = status;
  table.statusChangedAt = now();
}

function arrivalAlerts() {
  return state.arrivals.map((a) => {
    const table = findTable(a.tableId);
    return { id: a.bookingId, customerName: a.customerName, tableLabel: table ? table.label : '', latitude: a.latitude, longitude: a.longitude };
  });
}

// [method, pattern, handler(params, body) -> [status, json]]
const routes = [
  ['POST', /^auth\/login$/, (p, body) => {
    const staff = seed.staff.find((s) => s.username === body.username && s.password === body.password);
    if (!staff) return [401, { error: 'Invalid username or password' }];
    const { password, ...user } = staff;
    return [200, { user, token: `token-${staff.id}-${Date.now()}`, permissions: staff.role === 'manager' ? ['floor', 'catalog', 'reports'] : ['floor', 'catalog'] }];
  }],
  ['GET', /^categories$/, () => [200, { categories: seed.categories }]],
  ['GET', /^products$/, () => [200, { products: seed.products }]],
  ['GET', /^floor\/tables$/, () => [200, { tables: state.tables }]],
  ['PATCH', /^floor\/tables\/([^/]+)\/status$/, ([id], body) => {
    const table = findTable(id);
    if (!table) return [404, { error: `Unknown table ${id}` }];
    if (typeof body.status !== 'string' || !body.status) return [400, { error: 'status is required' }];
    setStatus(table, body.status);
    emit({ type: 'table.status_changed', tableId: id, status: table.status });
    return [200, { table }];
  }],
  ['PATCH', /^floor\/tables\/([^/]+)\/notify-ready$/, ([id]) => {
    const table = findTable(id);
    if (!table) return [404, { error: `Unknown table ${id}` }];
    const delivery = { id: `delivery-${state.nextId++}`, tableId: id, tableLabel: table.label, deliveredAt: now() };
    state.deliveries.push(delivery);
    emit({ type: 'table.available', tableId: id });
    return [200, { delivery }];
  }],
  ['POST', /^floor\/tables\/([^/]+)\/claim$/, ([id], body) => {
    const table = findTable(id);
    if (!table) return [404, { error: `Unknown table ${id}` }];
    if (!body.staffId || !body.staffName) return [400, { error: 'staffId and staffName are required' }];
    table.assignedServerId = body.staffId;
    table.assignedServerName = body.staffName;
    emit({ type: 'table.claimed', tableId: id, staffId: body.staffId, staffName: body.staffName });
    return [200, { table }];
  }],
  ['POST', /^transactions\/sync$/, (p, body) => {
    if (!body.id) return [400, { error: 'id is required' }];
    state.transactions.push({ ...body, receivedAt: now() });
    return [200, { transaction: body }];
  }],
  ['GET', /^transactions$/, () => [200, { transactions: state.transactions }]],
  ['POST', /^customer\/reserve$/, (p, body) => {
    const size = Number(body.partySize);
    if (!body.customerName || !Number.isInteger(size) || size < 1) return [400, { error: 'A customer name and a party size are required' }];
    const fits = (t) => t.status === 'available' && !t.booking && t.minCapacity <= size && size <= t.maxCapacity;
    const table = state.tables.find((t) => fits(t) && t.area === body.seating) || state.tables.find(fits);
    if (!table) return [409, { error: `No free table fits a party of ${size}` }];
    const booking = {
      bookingId: `booking-${state.nextId++}`,
      customerName: body.customerName,
      customerPhone: body.customerPhone || '',
      customerEmail: body.customerEmail || '',
      partySize: size,
      startsAt: `${body.date}T${body.time}`,
    };
    state.bookings.push({ ...booking, tableId: table.id, channel: body.channel, prepay: body.prepay, preorder: body.preorder || null });
    table.booking = booking;
    setStatus(table, 'reserved');
    emit({ type: 'table.status_changed', tableId: table.id, status: table.status });
    return [201, { booking, tableId: table.id }];
  }],
  ['GET', /^customer\/bookings$/, () => [200, { bookings: state.bookings }]],
  ['POST', /^customer\/arrivals$/, (p, body) => {
    const booking = state.bookings.find((b) => b.bookingId === body.bookingId);
    if (!booking) return [404, { error: `Unknown booking ${body.bookingId}` }];
    const table = findTable(booking.tableId);
    if (table) table.arrived = true;
    const arrival = { bookingId: booking.bookingId, customerName: booking.customerName, tableId: booking.tableId, latitude: body.latitude ?? null, longitude: body.longitude ?? null };
    state.arrivals.push(arrival);
    return [201, { arrival }];
  }],
  ['GET', /^customer\/arrival-alerts$/, () => [200, { alerts: arrivalAlerts() }]],
  ['POST', /^android\/devices\/register$/, (p, body) => {
    if (!body.deviceId) return [400, { error: 'deviceId is required' }];
    let device = state.devices.find((d) => d.deviceId === body.deviceId);
    if (!device) {
      device = { deviceId: body.deviceId, tenantId: seed.tenantId, venueId: seed.venueId, platform: 'android' };
      state.devices.push(device);
    }
    Object.assign(device, { deviceName: body.deviceName || '', appVersion: body.appVersion || '', pushToken: body.pushToken || null, lastSeenAt: now() });
    return [200, { device }];
  }],
  ['GET', /^android\/sync\/state$/, () => [200, {
    tenantId: seed.tenantId,
    venueId: seed.venueId,
    tables: state.tables,
    arrivalAlerts: arrivalAlerts(),
    tableReadyDeliveries: state.deliveries,
    devices: state.devices,
    events: state.events,
  }]],
  ['POST', /^android\/actions$/, (p, body) => {
    if (!body.deviceId || !body.action) return [400, { error: 'deviceId and action are required' }];
    const device = state.devices.find((d) => d.deviceId === body.deviceId);
    if (device) device.lastSeenAt = now();
    const entry = recordEvent(body.deviceId, { action: body.action, ...(body.detail || {}) });
    // An action asking devices to show a screen reaches them as a navigation request.
    if (body.action === 'show_screen' && body.detail && body.detail.screen) {
      emit({ type: 'ui.navigation_requested', screen: body.detail.screen });
    }
    return [200, { event: entry }];
  }],
  ['POST', /^_reset$/, () => { reset(); return [200, { ok: true }]; }],
];

function send(res, status, json) {
  const body = JSON.stringify(json);
  res.writeHead(status, { 'Content-Type': 'application/json', 'Content-Length': Buffer.byteLength(body) });
  res.end(body);
}

const server = http.createServer((req, res) => {
  const url = new URL(req.url, `http://${HOST}`);
  if (!url.pathname.startsWith('/v1/')) return send(res, 404, { error: 'Not found' });
  if (req.headers['x-api-key'] !== API_KEY) return send(res, 401, { error: 'Invalid API key' });
  const route = url.pathname.slice(4);
  let raw = '';
  req.on('data', (chunk) => { raw += chunk; });
  req.on('end', () => {
    let body = {};
    try {
      body = raw ? JSON.parse(raw) : {};
    } catch (e) {
      return send(res, 400, { error: 'Malformed JSON' });
    }
    for (const [method, pattern, handler] of routes) {
      const match = route.match(pattern);
      if (match && method === req.method) {
        const [status, json] = handler(match.slice(1).map(decodeURIComponent), body);
        return send(res, status, json);
      }
    }
    return send(res, 404, { error: `No route for ${req.method} ${url.pathname}` });
  });
});

const io = new Server(server);
io.on('connection', (socket) => {
  const { deviceId } = socket.handshake.query;
  const device = state.devices.find((d) => d.deviceId === deviceId);
  if (device) device.lastSeenAt = now();
});

reset();
server.listen(PORT, HOST, () => console.log(`POS stub backend on http://${HOST}:${PORT}/v1/`));
